/*
 * Debug handler that simulates group mic activity for ten fake users derived from the current
 * user's nickname. An event containing "off" sends a group mic state that is switched off. Any
 * other event shuffles the users with index rotations and sends a RoomOnMicState listing up to
 * five consecutive entries. It then sends a group mic state naming one of those users as
 * spokesman. States go only to a listener that is set, and the handler reports a 5000 ms interval.
 */
package com.vallenix.tutor.live.module.backdoor.mic

import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.common.data.User
import com.vallenix.tutor.live.engine.widget.WidgetFactory
import com.vallenix.tutor.live.engine.widget.WidgetKeys
import com.vallenix.tutor.live.engine.widget.WidgetState
import com.vallenix.tutor.live.engine.widget.state.GroupMicStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.mic.RoomOnMicState
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent
import com.vallenix.tutor.live.module.backdoor.BackdoorHandler
import com.elmedor.common.log.Logger2
import kotlin.random.Random

@BackdoorEvent(key = "groupMic")
class GroupMicSimulator : BackdoorHandler() {
    /**
     * Built once on first use, then shuffled in place by every event without "off", so the order
     * carries over from one event to the next.
     */
    private val entriesLazy = lazy {
        val user = LiveAndroid.getUser()
        return@lazy arrayOf(
                createEntry(user, 111),
                createEntry(user, 222),
                createEntry(user, 333),
                createEntry(user, 444),
                createEntry(user, 555),
                createEntry(user, 666),
                createEntry(user, 777),
                createEntry(user, 888),
                createEntry(user, 999),
                createEntry(user, 10)
        )
    }

    private fun createEntry(user: User, index: Int): UserEntry {
        // The index serves as both the user id and the name suffix, so nickname "nick" with index
        // 333 gives user 333 named "nick_333".
        return UserEntry.buildUserEntry(index, user.nickname + "_" + index)
    }

    override fun onEvent(eventInfo: String) {
        // Any substring match counts, so "off" anywhere in the payload selects this path.
        if (eventInfo.contains("off")) {
            val groupMicState = GroupMicStateWidgetData(false)
            val keys = GroupMicStateWidgetData::class.java.getAnnotation(WidgetKeys::class.java)?.keys
            var state: WidgetState<GroupMicStateWidgetData>? = null
            if (keys != null) {
                Logger2.tag("EngineExtensions")
                Logger2.d("newWidgetEvent $keys $groupMicState")
                state = WidgetFactory.createState(keys, groupMicState)
            }
            if (state != null) {
                listener?.onLocalUserData(state)
            }
        } else {
            // randA is 0 to 9 and offsetB is an odd number from 1 to 19. The three rotations visit
            // randA + m * offsetB mod 10 for m from 0 to 9. With randA 2 and offsetB 3 they cycle
            // the slots (2,5,8,1), (4,7,0) and (3,6,9). With offsetB 5 or 15 the slots repeat:
            // randA 0 and offsetB 5 gives (0,5,0,5), which only exchanges entries 0 and 5.
            val randA = Random.nextInt(entries.size)
            val offsetB = Random.nextInt(entries.size) * 2 + 1
            swap(randA, (randA + offsetB) % entries.size,
                    (randA + 2 * offsetB) % entries.size,
                    (randA + 3 * offsetB) % entries.size)
            swap((randA + 4 * offsetB) % entries.size,
                    (randA + 5 * offsetB) % entries.size,
                    (randA + 6 * offsetB) % entries.size)
            swap((randA + 7 * offsetB) % entries.size,
                    (randA + 8 * offsetB) % entries.size,
                    (randA + 9 * offsetB) % entries.size)

            val sublistOnMic = mutableListOf<UserEntry>()
            // Takes up to five entries from randA onward, cut off at the array end, so randA 2
            // takes slots 2 to 6 and randA 8 takes only slots 8 and 9. randA is always below the
            // size, so the list holds at least one user, which the spokesman pick below needs.
            val offsetOfUserStart = randA
            val offsetOfUserEnd = Math.min(entries.size, offsetOfUserStart + 5)
            for (index in offsetOfUserStart until offsetOfUserEnd) {
                sublistOnMic.add(entries[index])
            }
            // The on-mic list is delivered before the spokesman state. With no listener nothing is
            // sent, but the shuffle has already been applied.
            listener?.let { listener ->
                val oRoomOnMicState = RoomOnMicState().apply {
                    onMicUsers.addAll(sublistOnMic)
                }
                listener.onLocalUserData(oRoomOnMicState)
            }
            // The spokesman is the userId of a random on-mic entry, so it is always one of the
            // users just reported as on mic.
            val indexRandom = sublistOnMic[Random.nextInt(sublistOnMic.size)].userId
            val spokesmanState = GroupMicStateWidgetData(true, listOf(indexRandom))
            val keys = GroupMicStateWidgetData::class.java.getAnnotation(WidgetKeys::class.java)?.keys
            var state: WidgetState<GroupMicStateWidgetData>? = null
            if (keys != null) {
                Logger2.tag("EngineExtensions")
                Logger2.d("newWidgetEvent $keys $spokesmanState")
                state = WidgetFactory.createState(keys, spokesmanState)
            }
            if (state != null) {
                listener?.onLocalUserData(state)
            }
        }
    }

    // Rotates the entries at the given indices one step towards the first index.
    private fun swap(i: Int, j: Int, k: Int, n: Int) {
        val temp = entries[i]
        entries[i] = entries[j]
        entries[j] = entries[k]
        entries[k] = entries[n]
        entries[n] = temp
    }

    // Rotates the entries at the given indices one step towards the first index.
    private fun swap(i: Int, j: Int, k: Int) {
        val temp = entries[i]
        entries[i] = entries[j]
        entries[j] = entries[k]
        entries[k] = temp
    }

    /**
     * Reading entries forces the lazy initialiser, which fetches the user the first time.
     */
    private val entries get() = entriesLazy.value

    override fun getIntervalMillis(): Long {
        return 5000
    }
}
