/*
 * Turns OSS download progress into a whole-number percentage and forwards it to the PDF activity
 * on the UI thread. The percentage is stored in the presenter's currentPage, and pageCount keeps
 * the highest value sent so far.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import app.media.AppLog;

public class PdfDownloadProgressListener implements OSSProgressCallback {
    public final PdfLoadPresenter presenter;
    public final long startOffset;

    public PdfDownloadProgressListener(PdfLoadPresenter presenter, long startOffset) {
        this.presenter = presenter;
        this.startOffset = startOffset;
    }

    @Override
    public void onProgress(Object object, long currentSize, long totalSize) {
        // For example, with 400 bytes already downloaded, 100 of 600 new bytes gives
        // (100+400)*100/(600+400) = 50; the long division truncates before the cast to int.
        GetObjectRequest request = (GetObjectRequest) object;

        // bytes downloaded before this request count towards the progress
        presenter.currentPage = (int) ((currentSize + startOffset) * 100 / (totalSize + startOffset));

        if (null != presenter.value) {
            // Only an increase is pushed, so a repeated or lower percentage from a later callback
            // causes no UI update.
            if ((presenter.pageCount != presenter.currentPage)&&(presenter.pageCount<presenter.currentPage)) {
                presenter.pageCount = presenter.currentPage;
                AppLog.logInfo(presenter.tag,"PDFDownProgress===" + presenter.pageCount);
                final OpenPDFActivity activity = presenter.value;
                final String value = presenter.pageCount+"";
                if (!activity.isFinishing()) {
                    activity.runOnUiThread(() -> activity.updateProgress(value));
                }
            }
        }
    }
}
