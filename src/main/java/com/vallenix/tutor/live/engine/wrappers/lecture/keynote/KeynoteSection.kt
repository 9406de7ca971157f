/*
 * Models one node of the keynote tree: a section with its own pages and nested sub-sections, read
 * from and written to KeynoteSectionProto recursively. KeynoteInfo routes edits through
 * insertSubSection and insertPage, which walk this tree depth first and splice objects into the
 * lists in place. Optional ids use -1 and optional strings use null to mean absent, and toProto
 * leaves those fields unset in the message.
 */
package com.vallenix.tutor.live.engine.wrappers.lecture.keynote

import com.vallenix.tutor.live.common.interfaces.UnProguard
import com.vallenix.tutor.live.engine.wrappers.parser.ProtoWrapper
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import com.google.protobuf.Parser
import com.elmedor.android.common.helper.JsonHelper

class KeynoteSection : ProtoWrapper<UserDatasProto.KeynoteSectionProto>(), UnProguard {
    var id = 0
        private set
    var sectionType = 0
        private set
    var name: String? = null
        private set
    var imageId: String? = null
        private set
    var resourceId: String? = null
        private set
    /**
     * -1 means no question, and toProto then skips the field.
     */
    var questionId: Int = -1
        private set
    /**
     * -1 means no keypoint, and toProto then skips the field.
     */
    private var keypointId: Int = -1
    val pages: MutableList<KeynotePage> by lazy { mutableListOf<KeynotePage>() }
    /**
     * Created eagerly, unlike pages. Both lists are cleared and refilled by updateFromProto.
     */
    val subSections = mutableListOf<KeynoteSection>()

    fun insertSubSection(insertSection: InsertSection) {
        insertSection.section ?: return
        // Both ids at -1 puts the section first among this section's sub-sections.
        // A previous sibling id of -1 under a parent whose id matches this section does the same.
        if ((insertSection.parentId == -1 || insertSection.parentId == id) && insertSection.previousSiblingId == -1) {
            subSections.add(0, insertSection.section!!)
            return
        }
        // Each direct child is tested as the previous sibling. A child that doesn't match receives
        // the same request and searches its own sub-sections.
        for (i in 0 until subSections.size) {
            subSections.getOrNull(i)?.apply {
                if (id == insertSection.previousSiblingId &&
                    (insertSection.parentId == -1 || insertSection.parentId == this@KeynoteSection.id)) {
                    this@KeynoteSection.subSections.add(i + 1, insertSection.section!!)
                    // Returning here stops the search after the first placement.
                    return
                } else {
                    insertSubSection(insertSection)
                }
            }
        }
    }

    fun insertPage(page: KeynotePage, insertPageAfter: Int): Boolean {
        // Example: pages with ids 3, 5, 8 and insertPageAfter 5 give index 1, so the page lands at
        // index 2, between 5 and 8.
        val index = pages.indexOfFirst { it.id == insertPageAfter }
        if (index >= 0) {
            pages.add(index + 1, page)
            return true
        } else {
            // Sub-sections are searched depth first only when no direct page matches. A true
            // result passes straight up at the first hit.
            this.subSections?.forEach {
                if (it.insertPage(page, insertPageAfter)) {
                    return true
                }
            }
        }
        return false
    }

    fun isValid(): Boolean {
        // Any positive sectionType counts as valid; 0, the default, does not.
        return sectionType > 0
    }

    override fun updateFromProto(proto: UserDatasProto.KeynoteSectionProto) {
        // id and sectionType are always overwritten, while each optional field keeps its old value
        // when absent.
        id = proto.id
        sectionType = proto.sectionType
        if (proto.hasName()) {
            name = proto.name
        }
        if (proto.hasImageId()) {
            imageId = proto.imageId
        }
        if (proto.hasQuestionId()) {
            questionId = proto.questionId
        }
        if (proto.hasResourceId()) {
            resourceId = proto.resourceId
        }
        if (proto.hasKeypointId()) {
            keypointId = proto.keypointId
        }
        // Pages and sub-sections are rebuilt from scratch on each call, using new child objects.
        pages.clear()
        proto.pagesList.forEach { p ->
            val page = KeynotePage()
            page.updateFromProto(p)
            pages.add(page)
        }
        subSections.clear()
        proto.subSectionsList.forEach { s ->
            val keynoteSection = KeynoteSection()
            keynoteSection.updateFromProto(s)
            subSections.add(keynoteSection)
        }
    }

    override fun parser(): Parser<UserDatasProto.KeynoteSectionProto> {
        return UserDatasProto.KeynoteSectionProto.parser()
    }

    override fun toProto(): UserDatasProto.KeynoteSectionProto {
        val builder = UserDatasProto.KeynoteSectionProto.newBuilder().apply {
            setId(this@KeynoteSection.id)
            setSectionType(this@KeynoteSection.sectionType)
            this@KeynoteSection.name?.apply {
                setName(this)
            }
            this@KeynoteSection.imageId?.apply {
                setImageId(this)
            }
            this@KeynoteSection.resourceId?.apply {
                setResourceId(this)
            }
            if (this@KeynoteSection.questionId != -1) {
                setQuestionId(this@KeynoteSection.questionId)
            }
            if (this@KeynoteSection.keypointId != -1) {
                setKeypointId(this@KeynoteSection.keypointId)
            }
        }
        pages.forEach {
            builder.addPages(it.toProto())
        }
        subSections.forEach {
            builder.addSubSections(it.toProto())
        }
        return builder.build()
    }

    override fun toString(): String {
        return JsonHelper.toJson(this)
    }
}
