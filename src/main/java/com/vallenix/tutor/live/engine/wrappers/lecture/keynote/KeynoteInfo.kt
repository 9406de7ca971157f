/*
 * Keeps a keynote's tree of sections in memory and edits it in place as update, page-insert and
 * section-insert messages arrive. updateFromProto rebuilds the whole tree from a KeynoteMessage
 * and drops earlier sections, and toProto walks the same tree back into a message. The edit
 * methods splice objects into the existing lists and use KeynoteSection to reach nested levels. On
 * an empty tree, updateSection changes nothing and insertPage returns false.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote

import com.vallenix.tutor.live.engine.userdata.UserDataType
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

@UserDataType(type = 144)
class KeynoteInfo : ProtoWrapper<UserDatasProto.KeynoteMessage>() {
    var id: Int = 0
        private set
    var currentPageId: Int = 0
    /**
     * Created on first access. The same list instance is cleared and refilled by updateFromProto,
     * so anyone holding it sees the new contents.
     */
    val sections: MutableList<KeynoteSection> by lazy { mutableListOf<KeynoteSection>() }

    // Replaces sections whose id is in the map, searching sub-sections recursively
    private fun updateSections(sections: MutableList<KeynoteSection>?, sectionsMap: MutableMap<Int, KeynoteSection>?) {
        if (sections == null || sectionsMap == null || sectionsMap.isEmpty()) {
            return
        }
        // A list iterator lets a match be replaced with set while iterating.
        val iterator = sections.listIterator()
        while (iterator.hasNext()) {
            val section = iterator.next()
            if (sectionsMap.containsKey(section.id)) {
                // Removing the id from the map applies each replacement once. A later section with
                // the same id is then left alone.
                sectionsMap.remove(section.id)?.let { iterator.set(it) }
                continue
            }
            // Only unmatched sections are searched deeper, so a replaced section's children come
            // from the new object.
            if (section.subSections.isNotEmpty()) {
                updateSections(section.subSections, sectionsMap)
            }
        }
    }

    fun updateSection(updateSection: UpdateSection) {
        val sectionsMap = HashMap<Int, KeynoteSection>()
        for (section in updateSection.sections) {
            // Incoming sections sharing an id overwrite one another, so the last one wins.
            sectionsMap[section.id] = section
        }
        updateSections(sections, sectionsMap)
    }

    fun insertPage(insertPageAfter: InsertPageAfter): Boolean {
        // Returns true at the first top-level section whose subtree holds a page with id
        // currentPageId. It returns false if page is null or nothing matches.
        insertPageAfter.page?.let { page ->
            sections.forEach { section ->
                if (section.insertPage(page, insertPageAfter.currentPageId)) {
                    return true
                }
            }
        }
        return false
    }

    fun insertSection(insertSection: InsertSection) {
        insertSection.section ?: return
        // Both ids at -1 make the new section the first top-level entry.
        if (insertSection.parentId == -1 && insertSection.previousSiblingId == -1) {
            sections.add(0, insertSection.section!!)
            return
        }
        for (i in 0 until sections.size) {
            sections.getOrNull(i)?.apply {
                // With a parent id set, each top-level section is asked to place it among its
                // sub-sections. Otherwise it goes right after the top-level section whose id
                // equals previousSiblingId.
                if (insertSection.parentId != -1) {
                    insertSubSection(insertSection)
                } else if (id == insertSection.previousSiblingId) {
                    sections.add(i + 1, insertSection.section!!)
                }
            }
        }
    }

    override fun updateFromProto(proto: UserDatasProto.KeynoteMessage) {
        id = proto.id
        // currentPageId keeps its earlier value when the field is absent, while id is always
        // overwritten.
        if (proto.hasCurrentPageId()) {
            currentPageId = proto.currentPageId
        }
        sections.clear()
        proto.sectionsList.forEach { s ->
            val keynoteSection = KeynoteSection()
            keynoteSection.updateFromProto(s)
            sections.add(keynoteSection)
        }
    }

    override fun parser(): Parser<UserDatasProto.KeynoteMessage> {
        return UserDatasProto.KeynoteMessage.parser()
    }

    override fun toProto(): UserDatasProto.KeynoteMessage {
        val builder = UserDatasProto.KeynoteMessage.newBuilder().apply {
            setId(this@KeynoteInfo.id)
            // currentPageId is always written, even when it is 0.
            setCurrentPageId(this@KeynoteInfo.currentPageId)
        }
        sections.forEach {
            builder.addSections(it.toProto())
        }
        return builder.build()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }
}
