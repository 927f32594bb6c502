/*
 * Like ErrorConsumer: one shared instance whose accept ignores each throwable passed to it.
 */
package app.rx;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {

	public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();


	private IgnoreErrorConsumer() {

	}


	@Override
	public final void accept(Throwable t) {

	}
	

}
