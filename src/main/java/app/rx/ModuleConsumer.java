/*
 * Shared stateless success handler for BaseMoudle results; accept does nothing, so each value is
 * dropped.
 */
package app.rx;

import com.cybetra.vipsing.base.BaseMoudle;

import io.reactivex.functions.Consumer;

public final class ModuleConsumer implements Consumer<BaseMoudle> {

	public static final ModuleConsumer INSTANCE = new ModuleConsumer();
	
	
	private ModuleConsumer() {
		
	}

	
	@Override
	public final void accept(BaseMoudle t) {}
	
	
}
