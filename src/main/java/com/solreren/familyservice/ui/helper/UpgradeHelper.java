/*
 * Builds and shows a single AlertDialog with the given message. The force flag decides three
 * things: whether back can dismiss the dialog, the label of the negative button, and whether that
 * button closes all activities through taskManager. The positive button reads the download address
 * only when it is tapped; if none is stored, tapping it starts nothing.
 */
package com.solreren.familyservice.ui.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.solreren.familyservice.core.task.ActivityTaskManager;
import com.solreren.familyservice.dao.ConfigDao;

/**
 * The new-version prompt. "更新" opens the download address stored in ConfigDao
 * (setNewVersionUrl) in the browser. A forced update cannot be dismissed; refusing it closes
 * the app.
 */
public class UpgradeHelper {

    private final Context mContext;

    public UpgradeHelper(Context context) {
        mContext = context;
    }

    public void confNorUpdate(String msg, final boolean force, final ActivityTaskManager taskManager) {
        // setCancelable(!force) means that a forced prompt cannot be dismissed with back, so one
        // of its two buttons must be chosen.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
                .setTitle("版本更新")
                .setMessage(msg)
                .setCancelable(!force)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String url = ConfigDao.getInstance().getNewVersionUrl();
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            // NEW_TASK lets the browser start from mContext even when it is not an
                            // Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    }
                })
                .setNegativeButton(force ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // taskManager is read only when force is true, so a non-forced prompt may
                        // pass null.
                        if (force) {
                            taskManager.closeAllActivity();
                        }
                    }
                });
        builder.create().show();
    }
}
