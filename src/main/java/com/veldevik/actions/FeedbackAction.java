/*
 * Opens a feedback mail to a fixed support address through the shared ExtraPlugin mailer. The
 * subject is built from the device maker, model and OS release, plus the app's own version code
 * and name.
 */
package com.veldevik.actions;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.eldezo.slotsinca.Slots;
import com.veldevik.MessageHandler;

import org.json.JSONObject;

class FeedbackAction extends MessageHandler {
    final ExtraPlugin mailer;

    FeedbackAction(ExtraPlugin extraPlugin, String msgType) {
        super(msgType);
        this.mailer = extraPlugin;
    }

    @Override
    public JSONObject handleMessage(JSONObject params) {
        PackageManager manager = Slots.getInstance().getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(Slots.getInstance().getPackageName(), 0);
            // The subject takes the shape "...[maker,model,release][vc:code][vn:name]", and the
            // mail body is left empty.
            String subject = "Feedback From Slots Inca" + "[" + Build.MANUFACTURER + "," + Build.MODEL + "," + Build.VERSION.RELEASE + "]" + "[vc:" + info.versionCode + "]" + "[vn:" + info.versionName + "]";
            this.mailer.sendMail("support@mail.example", subject, "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
