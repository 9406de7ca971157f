/*
 * Each constant copies the same-named R.layout id from this package's R; the private constructor
 * prevents instances.
 */
package com.bramenia.tutor.module.material;

/**
 * Layout ids of the material module.
 */
public final class MaterialLayouts {
    public static final int tutor_adapter_material_item = R.layout.tutor_adapter_material_item;
    public static final int tutor_fragment_material_list = R.layout.tutor_fragment_material_list;

    private MaterialLayouts() {
    }
}
