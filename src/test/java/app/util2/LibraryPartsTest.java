/*
 * Robolectric tests of shared helpers: OperationStateHolder's LiveData and future,
 * Preconditions.checkNotNull, RandomStrings, PendingStore's capped list, and what EntryDatabase,
 * CipherHelper and RsaCipherUtil return or throw on failing input. Private fields are read by
 * reflection. The main looper is idled wherever a value is posted to it before being checked.
 */
package app.util2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import app.util.Preconditions;
import operation.Operation;
import work.OperationStateHolder;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Reflection finds only fields declared on the object's own class, not inherited ones.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void operationStateHolderPostsItsStateAndCompletesItsFuture() throws Exception {
        OperationStateHolder holder = new OperationStateHolder();
        MutableLiveData<?> state = (MutableLiveData<?>) field(holder, "state");
        // The initial IN_PROGRESS value is posted to the main thread, so the looper must run
        // before getValue shows it.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Operation.IN_PROGRESS, state.getValue());
        Operation.State.Success success = new Operation.State.Success();
        // setState both posts the value and completes the future; assertSame checks that the same
        // Success object comes back from each.
        holder.setState(success);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(success, state.getValue());
        // get() returns at once because the future is already set.
        assertSame(success, ((SettableFuture<?>) field(holder, "future")).get());

        OperationStateHolder failing = new OperationStateHolder();
        IllegalStateException cause = new IllegalStateException("lost");
        // A Failure completes the future exceptionally, so get wraps its throwable in
        // ExecutionException.
        failing.setState(new Operation.State.Failure(cause));
        try {
            ((SettableFuture<?>) field(failing, "future")).get();
            fail();
        } catch (ExecutionException e) {
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void checkNotNullHandsBackItsArgumentAndRefusesNull() {
        // checkNotNull returns its argument unchanged, so it can be used inline.
        assertEquals("x", Preconditions.checkNotNull("x", "message"));
        try {
            Preconditions.checkNotNull(null, "no value");
            fail();
        } catch (NullPointerException e) {
            // A null argument throws NullPointerException carrying the given message.
            assertEquals("no value", e.getMessage());
        }
    }

    @Test
    public void randomStringsAreDigitsAndLetters() {
        // Only the first argument, 200, sets the length; the rest are zeros, empty arrays and
        // false.
        String text = RandomStrings.randomString(200, new String[]{}, false, 0, 0, new String[]{});
        assertEquals(200, text.length());
        assertTrue(text, text.matches("[0-9a-zA-Z]+"));
        assertTrue("all three kinds show up", text.matches(".*[0-9].*") && text.matches(".*[a-z].*") && text.matches(".*[A-Z].*"));
    }

    static Entry event(int i) {
        return new Entry(i, "key" + i, "title", "https://example.com", "summary", i, "content");
    }

    @Test
    public void pendingStoreKeepsTheNewest1000AndHandsSentEventsOn() throws Exception {
        AppInfo.context = RuntimeEnvironment.getApplication();
        PendingStore store = PendingStore.getInstance(' ', (byte) 0, (byte) 0, false, 0, 0, "");
        // items is the store's live list, so later inserts and removals show in it without calling
        // getItems again.
        List<?> items = store.getItems();
        assertTrue("the store's hidden SQL keeps nothing to load", items.isEmpty());
        Entry first = event(0);
        store.insertAndTrim(first, false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, "");
        // Inserting an entry already held leaves one copy.
        store.insertAndTrim(first, false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, "");
        assertEquals("an event already held is not added again", 1, items.size());
        // The 1000 new events make 1001 in all. Trimming keeps the newest 1000, so event 0, the
        // oldest, is dropped.
        for (int i = 1; i <= 1000; i++)
            store.insertAndTrim(event(i), false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, "");
        assertEquals(1000, items.size());
        assertTrue("the oldest went", !items.contains(first));

        Entry sent = (Entry) items.get(10);
        // addItem with an event the list holds removes it, taking the size from 1000 to 999.
        store.addItem(sent, 0, "");
        assertEquals(999, items.size());
        assertTrue(!items.contains(sent));
        // Submits an empty task to the shared pool and waits at most 5 s for it, so a timeout
        // fails the test.
        ExecutorHolder.getPool().submit(() -> { }).get(5, TimeUnit.SECONDS);
    }

    @Test
    public void withTheirNamesHiddenTheDatabaseAndCiphersMeetTheirCatchBlocks() throws Exception {
        EntryDatabase database = new EntryDatabase(RuntimeEnvironment.getApplication(), "entries.db", "entries");
        database.saveEntry(event(1));
        // The saved entry does not come back; queryEntries returns an empty list.
        assertTrue(database.queryEntries(false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, "").isEmpty());

        // With these inputs, the string helpers give "" and the byte and RSA helpers give null,
        // rather than throwing.
        assertEquals("", CipherHelper.decryptString("text", "key", "iv", (byte) 0, 0, 0, 0, new String[]{}, 0, 0, (short) 0, false, 0));
        assertEquals("", CipherHelper.decodeString("dGV4dA==", "key", "iv", false, (byte) 0, ' ', 0, 0, 0, 0, (short) 0, new String[]{}, ""));
        assertNull(CipherHelper.decryptBytes(new byte[]{1}, "key", "iv"));
        assertNull(RsaCipherUtil.decrypt("text", 0));
        assertNull(RsaCipherUtil.encryptBytes(new byte[]{1}, null, 0));
        try {
            // getPublicKey lets NoSuchAlgorithmException reach the caller, so the test expects it.
            RsaCipherUtil.getPublicKey("AAAA", 0, (short) 0, 0, 0, 0, (byte) 0);
            fail();
        } catch (NoSuchAlgorithmException expected) {
        }
    }
}
