package app.disposal

/**
 * Base of the SDK's disposables; each subclass says what dispose releases.
 */
abstract class DisposableBase : Disposable
