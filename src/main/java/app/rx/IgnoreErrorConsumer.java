package app.rx;

import g.a.s.e_2;

/**
 * Stateless consumer that takes a Throwable and does nothing with it; share INSTANCE.
 */
public final class IgnoreErrorConsumer implements e_2<Throwable> {

	public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();


	private IgnoreErrorConsumer() {

	}


	@Override
	public final void accept(Throwable t) {

	}
	

}
