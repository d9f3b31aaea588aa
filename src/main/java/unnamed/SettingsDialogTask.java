/*
 * Runnable whose step selects one settings-screen action: hiding the popup sprites, showing the
 * rename dialog, starting the billing connection, querying the single ad-removal product, or
 * querying in-app purchases. Billing results come back through callback objects that keep this
 * task, and the purchase listener later reads activity from it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;

import ph.quaritia.nxlauncher.R;
import ph.quaritia.nxlauncher.SettingsActivity;

public final class SettingsDialogTask implements Runnable {

    public final SettingsActivity activity;
    /**
     * Steps 0 to 3 have their own branches. Any other value runs the purchase query.
     */
    public final int step;

    public SettingsDialogTask(SettingsActivity settingsActivity, int step) {
        this.step = step;
        this.activity = settingsActivity;
    }

    @Override
    public final void run() {
        int step = this.step;
        SettingsActivity settingsActivity = this.activity;
        switch (step) {
            case 0:
                settingsActivity.popupBackground.setVisible(false);
                settingsActivity.volumePopupSprite.setVisible(false);
                settingsActivity.adjustBarSprite.setVisible(false);
                break;
            case 1:
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity);
                View dialogView = settingsActivity.getLayoutInflater().inflate(R.layout.customdialog, (ViewGroup) null);
                ((TextView) dialogView.findViewById(R.id.dialogtitle)).setText("Change Username");
                EditText editText = (EditText) dialogView.findViewById(R.id.et);
                // The field starts with the current username. LengthFilter then limits it to 8
                // characters.
                editText.setText(settingsActivity.username);
                editText.requestFocus();
                editText.setSingleLine();
                builder.setView(dialogView);
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
                // The dialog is not cancelable, so only OK or Cancel closes it.
                builder.setCancelable(false);
                DialogConfirmListener confirmListener = new DialogConfirmListener(this, editText, 0);
                DialogCancelListener cancelListener = new DialogCancelListener(this, 0);
                builder.setPositiveButton("OK", confirmListener);
                builder.setNegativeButton("Cancel", cancelListener);
                AlertDialog dialog = builder.create();
                // SOFT_INPUT_STATE_VISIBLE keeps the soft keyboard visible while the dialog is shown.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                editText.addTextChangedListener(new EmptyTextWatcher(editText, dialog));
                // getButton returns the button only after show, so the enable check must follow
                // this call. BUTTON_POSITIVE is the OK button.
                dialog.show();
                // The OK button stays disabled while the name is empty.
                if (editText.getText().toString().equals("")) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                    break;
                } else {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                    break;
                }
            case 2:
                // The connection callback is ProxyHolder variant 12, which keeps this task.
                settingsActivity.billingHelper.startConnection(new ProxyHolder(this, 12));
                break;
            case 3:
                // The DownRepeatTimer here only carries the product list. Its value is checked
                // after setList stores the one-item list.
                DownRepeatTimer productList = new DownRepeatTimer(11, false);
                Product[] products = new Product[1];
                ProductBuilder productBuilder = new ProductBuilder();
                productBuilder.productId = "remove_ads";
                productBuilder.productType = "inapp";
                products[0] = productBuilder.build();
                productList.setList(Arrays.asList(products));
                // A null list is reported through ExceptionLogger.fail and no query is sent.
                if (((ReadOnlyList) productList.value) != null) {
                    Dispatcher params = new Dispatcher(productList);
                    // Query results arrive through DownRepeatTimer variant 13, which keeps this
                    // task.
                    settingsActivity.billingHelper.queryProducts(params, new DownRepeatTimer(this, 13));
                    break;
                } else {
                    ExceptionLogger.fail("Product list must be set to a non empty list.");
                    break;
                }
            default:
                BillingHelper billingHelper = settingsActivity.billingHelper;
                // Kind 4 sends results to the default branch of onPurchasesUpdated, which casts
                // target back to SettingsDialogTask. That is why this task is the target.
                ConfigurableTaskRunner onPurchasesUpdatedListener = new ConfigurableTaskRunner(this, 4);
                // A null result means the query could not be started; report the failure status instead.
                if (BillingHelper.submit(new QueryPurchasesTask(billingHelper, onPurchasesUpdatedListener, "inapp"), 30000L,
                        new TaskRunnable(billingHelper, 11, onPurchasesUpdatedListener), billingHelper.mainHandler(), billingHelper.executorService()) == null) {
                    BillingStatus status = billingHelper.lastErrorResult();
                    billingHelper.logResponse(25, 9, status);
                    ReadOnlyList defaultValue = ReadOnlyList.DEFAULT;
                    // The listener is called directly with an empty list, so its loop runs no
                    // iterations and premium state stays unchanged.
                    onPurchasesUpdatedListener.onPurchasesUpdated(status, RegularReadOnlyList.EMPTY);
                    break;
                }
                break;
        }
    }
}
