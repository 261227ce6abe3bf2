/*
 * Describes a pivot point on one axis and applies it to a view. The `X` and `Y` enums build preset
 * pivots, and `applyTo` turns each one into a `setPivotX` or `setPivotY` call.
 */
package com.cynonor.shorts.view.discretescrollview.transform;

import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Pivot {

    @Retention(RetentionPolicy.SOURCE)
    public @interface Axis {}

    private static final int AXIS_X = 0;
    private static final int AXIS_Y = 1;

    /**
     * Holds `AXIS_X` (0) or `AXIS_Y` (1). `applyTo` ignores any other value.
     */
    @Axis public int type;
    /**
     * -1 means the centre and -2 means the far edge (right or bottom). Any other value is used as
     * a literal pixel pivot, so -1 and -2 can never be literal pivots.
     */
    public int value;

    public Pivot(@Axis int type, int value) {
        this.type = type;
        this.value = value;
    }

    /**
     * Computes relative pivots from the view's current size. For example, a view 200 px wide with
     * `CENTER` gets pivotX 100. Before layout the size is 0, so relative pivots come out as 0.
     */
    public void applyTo(View view) {
        switch (type) {
            case AXIS_X:
                switch (value) {
                    case -1: // center
                        view.setPivotX(view.getWidth() * .5f);
                        break;
                    case -2: // right
                        view.setPivotX(view.getWidth());
                        break;
                    // Covers `LEFT` (value 0) and any caller-supplied pixel offset.
                    default:
                        view.setPivotX(value);
                }
                break;
            case AXIS_Y:
                switch (value) {
                    case -1: // center
                        view.setPivotY(view.getHeight() * .5f);
                        break;
                    case -2: // bottom
                        view.setPivotY(view.getHeight());
                        break;
                    default:
                        view.setPivotY(value);
                }
        }
    }

    /**
     * Each constant returns a new `Pivot` from `create()`, so callers never share or mutate a
     * preset instance.
     */
    public enum X {

        LEFT {
            @Override
            public Pivot create() {
                return new Pivot(AXIS_X, 0);
            }
        },
        CENTER {
            @Override
            public Pivot create() {
                return new Pivot(AXIS_X, -1);
            }
        },
        RIGHT {
            @Override
            public Pivot create() {
                return new Pivot(AXIS_X, -2);
            }
        };

        /**
         * Convenience method for quickly obtaining a {@link Pivot} instance
         */
        public abstract Pivot create();
    }

    public enum Y {

        TOP {
            @Override
            public Pivot create() {
                return new Pivot(AXIS_Y, 0);
            }
        },
        CENTER {
            @Override
            public Pivot create() {
                return new Pivot(AXIS_Y, -1);
            }
        },
        BOTTOM {
            @Override
            public Pivot create() {
                return new Pivot(AXIS_Y, -2);
            }
        };

        /**
         * Convenience method for quickly obtaining a {@link Pivot} instance
         */
        public abstract Pivot create();
    }
}
