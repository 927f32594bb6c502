package app.rx;

import com.cybetra.vipsing.base.BaseMoudle;

import g.a.s.e_2;

/**
 * Stateless consumer that receives a BaseMoudle result and does nothing with it.
 */
public final class ModuleConsumer implements e_2<BaseMoudle> {

	public static final ModuleConsumer INSTANCE = new ModuleConsumer();
	
	
	private ModuleConsumer() {
		
	}

	
	@Override
	public final void accept(BaseMoudle t) {}
	
	
}
