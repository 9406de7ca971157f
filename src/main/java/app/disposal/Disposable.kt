/*
 * Single-method interface whose implementers supply a no-argument dispose.
 */
package app.disposal

interface Disposable {

    fun dispose()

}
