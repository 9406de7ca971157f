package com.elmedor.android.common.extension

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made from its view on first use and made again after the view is
 * re-created: `private val binding by LazyBinding { fragment: Fragment -> FooBinding.bind(fragment.requireView()) }`.
 */
class LazyBinding<F : Fragment, B : ViewBinding>(private val factory: (F) -> B) : ViewBindingProperty<B, F> {

    private var binding: B? = null

    override fun getValue(thisRef: F, property: KProperty<*>): B {
        val view = thisRef.requireView()
        binding?.let { if (it.root === view) return it }
        return factory(thisRef).also { binding = it }
    }
}

/** A view binding read as a property of its owner [F]. */
interface ViewBindingProperty<B : ViewBinding, F : Any> : ReadOnlyProperty<F, B>

typealias FragmentViewBindingDelegate<F, B> = LazyBinding<F, B>
