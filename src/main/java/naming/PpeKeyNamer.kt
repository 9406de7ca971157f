/*
 * Builds a key name by appending the fixed "_PPE" suffix to it.
 */
package naming

internal class PpeKeyNamer(val enabled: Boolean) {

    fun withPpeSuffix(key: String): String {
        return "${key}_PPE"
    }
}
