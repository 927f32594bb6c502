package app.presenter;

import com.cybetra.vipsing.ui.homepage.OpenPDFActivity;

import f.b.a.a.a.g.g_2;

import app.rx.ApiRequester;

/**
 * PDF加载表述器
 */
public class PdfLoadPresenter extends ApiRequester<OpenPDFActivity> {

	public String pdfPath;
	public g_2 pdfLoader;
	public int currentPage = 0;
	public int pageCount = 0;
	public String tag = "LoadPDFPresenter";

	public PdfLoadPresenter(OpenPDFActivity view) {
		super(view);

		// The STS token request starts as soon as the presenter is built.
		subscribe(api.getStsToken(), new OpenPdfStsCallback(this));
	}
}
