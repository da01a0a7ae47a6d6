/*
 * Lazily created singleton that builds SweetAlert dialogs (error, success, warning, progress) and
 * Material date and time picker fragments. Each alert method creates a new dialog, shows it,
 * registers this object as its dismiss listener, stores it in one shared field and returns it so
 * the caller can configure or close it. Dismissing any dialog registered here clears that field.
 * The picker methods show nothing: they wrap a builder in a DialogFragment that the caller must
 * show, and pass the positive click to the caller's builder before the picker's own handling.
 */
package com.solvivex.reservoirmanage.utils;

import android.content.Context;
import android.content.DialogInterface;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.solvivex.reservoirmanage.R;
import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.Dialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.TimePickerDialog;

public class DialogUtils implements DialogInterface.OnDismissListener {
    /**
     * Single shared instance, created on the first getInstance() call.
     */
    private static DialogUtils instance;

    private DialogUtils() {
    }

    /**
     * Creates the instance on the first call and returns the same object on every later call.
     */
    public static DialogUtils getInstance() {
        if (null != instance) {
            return instance;
        } else {
            instance = new DialogUtils();
            return instance;
        }
    }

    /**
     * Last alert created by any method here; each new alert overwrites it, and onDismiss nulls it
     * whichever registered dialog closes, so it can be null while a newer dialog is still showing.
     */
    private SweetAlertDialog sDialog;

    public SweetAlertDialog alertError(Context ctx, String title, String content) {
        sDialog = new SweetAlertDialog(ctx, SweetAlertDialog.ERROR_TYPE);
        sDialog.setTitleText(title)
                .setContentText(content)
                .show();
        // The listener is attached after show(), which still covers the later dismissal, when
        // onDismiss clears sDialog.
        sDialog.setOnDismissListener(this);
        return sDialog;
    }

    public SweetAlertDialog alertSuccess(Context ctx, String title, String content) {
        sDialog = new SweetAlertDialog(ctx, SweetAlertDialog.SUCCESS_TYPE);
        sDialog.setTitleText(title)
                .setContentText(content)
                .show();
        sDialog.setOnDismissListener(this);
        return sDialog;
    }

    /**
     * Warning with caller-supplied cancel and confirm labels; the three-argument overload below
     * shows both buttons without setting their labels.
     */
    public SweetAlertDialog alertWarning(Context ctx, String title, String content, String cancel_text, String confirm_text) {
        sDialog = new SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE);
        sDialog.setTitleText(title)
                .setContentText(content)
                .setCancelText(cancel_text)
                .setConfirmText(confirm_text)
                .showCancelButton(true)
                .show();
        sDialog.setOnDismissListener(this);
        return sDialog;
    }

    public SweetAlertDialog alertWarning(Context ctx, String title, String content) {
        sDialog = new SweetAlertDialog(ctx, SweetAlertDialog.WARNING_TYPE);
        sDialog.setTitleText(title)
                .setContentText(content)
                .showCancelButton(true)
                .show();
        sDialog.setOnDismissListener(this);
        return sDialog;
    }

    public SweetAlertDialog alertProgress(Context ctx, String title, boolean cancelable) {
        sDialog = new SweetAlertDialog(ctx, SweetAlertDialog.PROGRESS_TYPE);
        // Colors the progress spinner with the app's primary color resource.
        sDialog.getProgressHelper().setBarColor(ctx.getResources().getColor(R.color.colorPrimary));
        sDialog.setTitleText(title)
                .setCancelable(cancelable);
        // show() is a separate statement because Dialog.setCancelable returns void, which ends the
        // builder chain above; cancelable decides whether the back key can cancel the dialog.
        sDialog.show();
        sDialog.setOnDismissListener(this);
        return sDialog;
    }

    /**
     * 日期选择对话框
     *
     * @param clickListener
     */
    public DialogFragment alertDatePicker(Dialog.Builder clickListener) {
        // Anonymous subclass that lets the caller's builder handle the positive click first, then
        // runs the picker's default handling.
        final DatePickerDialog.Builder builder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                clickListener.onPositiveActionClicked(fragment);
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                // Only the default handling runs here, so the caller's builder is not told about a
                // cancel.
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.positiveAction("确定")
                .negativeAction("取消");
        // The fragment is returned unshown; the caller must show it, for example through a
        // FragmentManager.
        return DialogFragment.newInstance(builder);
    }

    /**
     * 时间选择对话框
     *
     * @param clickListener
     */
    public DialogFragment alertTimePicker(Dialog.Builder clickListener) {
        // Same structure as alertDatePicker: the caller sees the positive click first, negative
        // clicks reach only the default handling, and the fragment is returned unshown.
        final TimePickerDialog.Builder builder = new TimePickerDialog.Builder(R.style.Material_App_Dialog_TimePicker_Light, 24, 0) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                clickListener.onPositiveActionClicked(fragment);
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        builder.positiveAction("确定")
                .negativeAction("取消");
        return DialogFragment.newInstance(builder);
    }

    /**
     * Clears the shared reference so a closed dialog is not kept alive by the singleton.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (null != sDialog) {
            sDialog = null;
        }
    }
}
