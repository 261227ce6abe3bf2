// Stand-in for skin-support's SkinCompatSupportable (skin.support:skin-support), which no registry serves here.
package skin.support.widget;

/**
 * Something that shows skinned resources. applySkin() sets them again from the resources of the current
 * skin; what has nothing skinned of its own has nothing to set again.
 */
public interface SkinCompatSupportable {
    default void applySkin() {
    }
}
