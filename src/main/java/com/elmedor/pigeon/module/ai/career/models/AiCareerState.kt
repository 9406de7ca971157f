package com.elmedor.pigeon.module.ai.career.models

/**
 * What the career screen shows: the gallery home (Default), a task being made (Waiting), the
 * made images (Result), loading, or a failed load.
 */
sealed class AiCareerState {
    object LoadingState : AiCareerState()

    object ErrorState : AiCareerState()

    class DefaultState : AiCareerState()

    class WaitingState : AiCareerState()

    class ResultState : AiCareerState()
}
