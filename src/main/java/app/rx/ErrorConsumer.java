package app.rx;

import g.a.s.e_2;

/**
 * Stateless consumer for Throwable; the body is empty, so errors go nowhere.
 */
public final class ErrorConsumer implements e_2<Throwable> {

	public static final ErrorConsumer INSTANCE = new ErrorConsumer();
	
	
	private ErrorConsumer() {
		
	}
	
	
	@Override
	public final void accept(Throwable t) {
	}

	
}
