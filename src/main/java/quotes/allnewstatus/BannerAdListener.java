/*
 * Forwards banner-ad callbacks to a Handler. Only a successful load does anything: it posts a
 * message whose what is 121, so the owning screen can react on that handler's thread. Every other
 * callback, including each failure code, is left empty.
 */
package quotes.allnewstatus;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class BannerAdListener extends AdListener {

    private Context context;
    private Handler handler;


    public BannerAdListener(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:

                break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST:

                break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR:

                break;

            case AdRequest.ERROR_CODE_NO_FILL:

                break;
        }

    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdLoaded() {
        // The handler is optional, so with null a load is simply dropped. The 121 code must match
        // the check in the receiving callback, such as the one in StatusView's loadBannerAd.
        Message message = new Message();
        message.what = 121;
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    @Override
    public void onAdOpened() {

    }
}
