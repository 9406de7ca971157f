/*
 * Adapts an untyped teacher id callback into the entrance view's Int selection listener.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules

/**
 * 教师选择监听器
 * 将LessonTeacherEntranceView的Any回调转换为Int
 */
internal class TeacherSelectListener(
    val teacherEntranceView: LessonTeacherEntranceView
) : (Any) -> Unit {
    override fun invoke(teacherId: Any) {
        // A non-Number argument throws ClassCastException, and fractional values are truncated, so
        // 3.7 becomes 3.
        val id = (teacherId as Number).toInt()
        teacherEntranceView.selectionListener?.invoke(id)
    }
}
