package work;

import androidx.lifecycle.s_2;
import androidx.work.impl.utils.futures.SettableFuture;

import operation.Operation;

public class OperationStateHolder implements Operation{
	private final s_2<State> state= new s_2<>();
	private final SettableFuture<Operation.State.Success> future=SettableFuture.create();
	
	public OperationStateHolder() {
		super();
		// Starts in progress, so observers see a state before any result.
		setState(IN_PROGRESS);
	}

	public void setState(Operation.State state){
		// The observable state is updated before the future completes.
		this.state.h(state);
		if (state instanceof Operation.State.Success) {
			future.set(((Operation.State.Success) state));
        } else if (state instanceof Operation.State.Failure) {
        	 // Only Success or Failure completes the future; other states only update the
        	 // observable state.
        	 future.setException(((Operation.State.Failure) state).getThrowable());
        }
	}
}
