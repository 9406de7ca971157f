/*
 * Abstract subclass of DisposableBase that declares no members of its own.
 */
package app.disposal

abstract class AbstractDisposable : DisposableBase()
