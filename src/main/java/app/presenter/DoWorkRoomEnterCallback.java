/*
 * After the server accepts entry to a homework room, requests the room's share link for the stored
 * login ID. The reply goes to DoWorkCommitCallback through the presenter's subscribe. On failure
 * it dismisses the loading dialog and toasts the message unless the activity is finishing.
 */
package app.presenter;

import com.cybetra.vipsing.base.BaseMoudle;

import app.network.ApiSubscriber;
import app.common.core.prefs.PreferenceStore;

public class DoWorkRoomEnterCallback extends ApiSubscriber<BaseMoudle> {

	private final DoWorkOmoPresenter parent;
	private final String roomId;

	public DoWorkRoomEnterCallback(DoWorkOmoPresenter parent, String roomId) {
		this.parent = parent;
		this.roomId = roomId;
	}

	@Override
	public void onFailure(String message) {
		// The dialog is dismissed even when the activity is finishing; only the toast is skipped.
		parent.value.dismissLoadingDialog();
        if (!parent.value.isFinishing()) {
            parent.value.toaster.show(parent.value.activity, message);
        }

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(BaseMoudle response) {
		DoWorkOmoPresenter presenter = parent;
		// The response body is not read; success only triggers the share link request.
		presenter.subscribe(
				presenter.api.getOmoShareLink(roomId, PreferenceStore.getInstance().preferences.getString("loginid", null)),
				new DoWorkCommitCallback(presenter)
		);
	}
}
