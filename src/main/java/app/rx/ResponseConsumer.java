package app.rx;

import f.o.c.n;

import g.a.s.e_2;

/**
 * Stateless consumer for an n result; the body is empty, so the value is dropped.
 */
public final class ResponseConsumer implements e_2<n> {

	public static final ResponseConsumer INSTANCE = new ResponseConsumer();
	
	
	private ResponseConsumer() {
		
	}
	
	
	@Override
	public final void accept(n t) {
		
	}

	
}
