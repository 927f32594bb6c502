package app.rx;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

/**
 * Stateless consumer for an JsonObject result; the body is empty, so the value is dropped.
 */
public final class ResponseConsumer implements Consumer<JsonObject> {

	public static final ResponseConsumer INSTANCE = new ResponseConsumer();
	
	
	private ResponseConsumer() {
		
	}
	
	
	@Override
	public final void accept(JsonObject t) {
		
	}

	
}
