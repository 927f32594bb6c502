/*
 * Holds PDF viewing state for OpenPDFActivity and requests an OSS token as soon as it is
 * constructed, with the reply going to OpenPdfStsCallback.
 */
package app.presenter;

import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

import app.rx.ApiRequester;

/**
 * PDF加载表述器
 */
public class PdfLoadPresenter extends ApiRequester<OpenPDFActivity> {

	public String pdfPath;
	public OSSAsyncTask<GetObjectResult> downloadTask;
	public int currentPage = 0;
	public int pageCount = 0;
	public String tag = "LoadPDFPresenter";

	public PdfLoadPresenter(OpenPDFActivity view) {
		super(view);

		// Runs inside the constructor, so the request starts before the caller has the presenter.
		subscribe(api.getOssToken(), new OpenPdfStsCallback(this));
	}
}
