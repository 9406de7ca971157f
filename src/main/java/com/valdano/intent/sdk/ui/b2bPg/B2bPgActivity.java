/*
 * Hosts a B2B payment. onCreate builds a B2bPgViewModel from the intent extras and the activity's
 * objectFactory, and on first creation it adds a WebPaymentFragment that loads the URL extra.
 * openUpiApp launches a VIEW intent through upiAppLauncher, and the launcher sends the result to
 * B2bPgResultCallback. When the view model's paymentResult emits a BundleAction, finishWithResult
 * returns that action to the caller and finishes the activity.
 */
package com.valdano.intent.sdk.ui.b2bPg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.webpayment.WebPaymentActivity;
import app.webview.WebPaymentFragment;

import com.valdano.intent.sdk.R;

import org.jetbrains.annotations.NotNull;

import sdk.event.BundleAction;
import ui.b2bpg.B2bPgViewModel;

/**
 * The B2B PG payment screen: shows the pay page (intent extra "URL") in a WebPaymentFragment, or
 * opens a UPI app for the payment; the payment's result ends it with the extras "response" and
 * "isUserCancelled".
 */
public final class B2bPgActivity extends WebPaymentActivity {
    public B2bPgViewModel viewModel;

    /**
     * Registered in a field initializer, before the activity starts, which the Activity Result API
     * requires.
     */
    public final ActivityResultLauncher<Intent> upiAppLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new B2bPgResultCallback(this));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = getIntent().getExtras();
        // A custom factory is needed because the view model takes constructor arguments; the
        // provider keeps the same instance across configuration changes, so create runs only when
        // none is stored yet.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NotNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
                return (T) new B2bPgViewModel(objectFactory, extras);
            }
        }).get(B2bPgViewModel.class);
        viewModel.paymentResult.observe(this, this::finishWithResult);
        // Only on first creation: after a recreation the fragment manager restores the fragment,
        // and replacing it here would load the page again in a new fragment.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putString("URL", getIntent().getStringExtra("URL"));
            arguments.putParcelable("data_factory", objectFactory);
            WebPaymentFragment fragment = new WebPaymentFragment();
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container_core_view, fragment)
                    .commit();
        }
    }

    /** Opens the UPI app (or the chooser when no package is given) with the payment's intent URL. */
    public void openUpiApp(String intentUrl, String packageName) {
        // Kept on the view model, which outlives recreation of the activity while the UPI app is
        // open.
        viewModel.targetPackageName = packageName;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl));
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        upiAppLauncher.launch(intent);
    }

    private void finishWithResult(BundleAction action) {
        // A null flag counts as not cancelled, which gives RESULT_OK.
        boolean cancelled = Boolean.TRUE.equals(action.flag);
        Intent data = new Intent()
                .putExtra("response", action.name)
                .putExtra("isUserCancelled", cancelled);
        setResult(cancelled ? RESULT_CANCELED : RESULT_OK, data);
        finish();
    }
}
