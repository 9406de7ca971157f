package com.elmedor.pigeon.module.mycourse.home.model

/** The title row over a group of a course's agendas: the coming ones or the finished ones. */
class SectionHeaderItem(@JvmField val title: String)
