package com.vallenix.tutor.live.module.quiz.data

/**
 * The quiz status tip: before the quiz, while quizzing (no tip) and after it.
 */
enum class QuizStatusRes {
    INIT,
    QUIZING,
    END
}
