/*
 * The four constants equal the same-named R.string ids of this package's R, and the private
 * constructor blocks instances.
 */
package com.bramenia.tutor.module.material;

/**
 * String ids of the material module.
 */
public final class MaterialStrings {
    public static final int tutor_e_module_entrance = R.string.tutor_e_module_entrance;
    public static final int tutor_no_material = R.string.tutor_no_material;
    public static final int tutor_open_file_failed = R.string.tutor_open_file_failed;
    public static final int tutor_total_x_files = R.string.tutor_total_x_files;

    private MaterialStrings() {
    }
}
