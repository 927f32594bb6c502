/*
 * Shared stateless error handler whose accept discards every throwable, so calls subscribed with
 * it end quietly.
 */
package app.rx;

import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer<Throwable> {

	public static final ErrorConsumer INSTANCE = new ErrorConsumer();
	
	
	private ErrorConsumer() {
		
	}
	
	
	@Override
	public final void accept(Throwable t) {
	}

	
}
