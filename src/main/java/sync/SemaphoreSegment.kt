/*
 * Defines one fixed-size segment of semaphore waiter slots on the kotlinx.coroutines Segment list,
 * reaching its internal types through the suppressed visibility checks. Each segment stores
 * SEGMENT_SIZE atomic slots, and cancelling a waiter marks its slot before reporting it to the
 * base class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package sync

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.sync.CANCELLED
import kotlinx.coroutines.sync.SEGMENT_SIZE

internal class SemaphoreSegment(id: Long, prev: SemaphoreSegment?, pointers: Int) : Segment<SemaphoreSegment>(id, prev, pointers) {
    /**
     * Holds SEGMENT_SIZE slots, matching numberOfSlots.
     */
    val slots = AtomicReferenceArray<Any?>(SEGMENT_SIZE)

    override val numberOfSlots: Int get() = SEGMENT_SIZE

    /**
     * The cancelled slot is overwritten with CANCELLED before onSlotCleaned() runs.
     */
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        slots[index] = CANCELLED
        onSlotCleaned()
    }

    /**
     * Adds the identity hash so segments that share an id still print differently.
     */
    override fun toString(): String = "SemaphoreSegment[id=$id, hashCode=${hashCode()}]"
}
