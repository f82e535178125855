/*
 * Holds an operation's state in LiveData and in a future; it starts as IN_PROGRESS.
 */
package work;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.utils.futures.SettableFuture;

import operation.Operation;

public class OperationStateHolder implements Operation{
	private final MutableLiveData<State> state= new MutableLiveData<>();
	private final SettableFuture<Operation.State.Success> future=SettableFuture.create();
	
	public OperationStateHolder() {
		super();
		setState(IN_PROGRESS);
	}

	public void setState(Operation.State state){
		// postValue delivers on the main thread later, so observers may see only the last of
		// several quick updates.
		this.state.postValue(state);
		// Success completes the future with that state, Failure fails it with the failure's
		// throwable, and other states only update the LiveData.
		if (state instanceof Operation.State.Success) {
			future.set(((Operation.State.Success) state));
        } else if (state instanceof Operation.State.Failure) {
        	 future.setException(((Operation.State.Failure) state).getThrowable());
        }
	}
}
