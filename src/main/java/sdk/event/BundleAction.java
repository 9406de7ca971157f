/*
 * Event carrying an optional name, a boolean flag and a Bundle; all three may be null and are
 * stored as given.
 */
package sdk.event;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BundleAction extends SdkAction {
    public final Bundle bundle;
    public final Boolean flag;
    public final String name;

    public BundleAction(@Nullable String name, @Nullable Boolean flag, @Nullable Bundle bundle) {
        super(0);
        this.name = name;
        this.flag = flag;
        this.bundle = bundle;
    }
}
