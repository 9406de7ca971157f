package com.elmedor.pigeon.infra.widget.list

/**
 * Maps item classes to the factories of their rows; each registered class is one view type. An
 * item whose class is not registered takes the factory of its nearest registered superclass or
 * interface.
 */
class ItemTypeRegistry {
    private val types = ArrayList<Class<*>>()
    private val factories = ArrayList<ViewHolderFactory<*>>()

    fun <T> register(itemClass: Class<T>, factory: ViewHolderFactory<in T>) {
        val index = types.indexOf(itemClass)
        if (index >= 0) {
            factories[index] = factory
        } else {
            types.add(itemClass)
            factories.add(factory)
        }
    }

    fun viewTypeOf(item: Any): Int {
        val exact = types.indexOf(item.javaClass)
        if (exact >= 0) return exact
        var index = -1
        for (i in types.indices) {
            if (types[i].isInstance(item) && (index < 0 || types[index].isAssignableFrom(types[i]))) index = i
        }
        require(index >= 0) { "no view holder factory for ${item.javaClass.name}" }
        return index
    }

    fun factoryOf(viewType: Int): ViewHolderFactory<*> = factories[viewType]
}
