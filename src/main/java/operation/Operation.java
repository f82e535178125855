package operation;

/** Work whose state is observed: in progress, then a success or a failure. */
public interface Operation {
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract class State {
        public static final class InProgress extends State {
        }

        public static final class Success extends State {
        }

        public static final class Failure extends State {
            private final Throwable throwable;

            public Failure(Throwable throwable) {
                this.throwable = throwable;
            }

            public Throwable getThrowable() {
                return throwable;
            }
        }
    }
}
