/*
 * Passes record updates to a Play services Task. Records in states 3, 4 or 5 complete the task
 * with the record id and are reported handled; any other state is ignored. trySetResult leaves an
 * already finished task unchanged instead of throwing.
 */
package billing;

import com.google.android.gms.tasks.TaskCompletionSource;

import records.PurchaseRecord;

public final class TaskResultListener implements ResultListener {
	public final TaskCompletionSource taskSource;

	public TaskResultListener(TaskCompletionSource taskSource) {
		this.taskSource = taskSource;
	}

	@Override
	public final boolean handleResult(PurchaseRecord record) {
		switch (record.state) {
			case 3:
			case 4:
			case 5:
				taskSource.trySetResult(record.id);
				return true;
			default:
				return false;
		}
	}

	@Override
	public final boolean handleError(Exception e) {
		// Errors are reported as unhandled and leave the task untouched.
		return false;
	}
}
