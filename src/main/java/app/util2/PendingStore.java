package app.util2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PendingStore {
    private final static String logTag = ObfuscationDecoder.decode("");
    private final List items;
    private static final Object lock = new Object();
    private volatile boolean loaded = false;




    private PendingStore() {
        items = new CopyOnWriteArrayList();
        Logger.log(ObfuscationDecoder.decode(""), new Object[]{ObfuscationDecoder.decode("")}, 4916277918133L);
        ExecutorHolder.getPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.log(ObfuscationDecoder.decode(""), new Object[]{ObfuscationDecoder.decode("")}, 420043132051L);
                    List events = AppInfo.createConfig().loadEvents();
                    if (events != null) {
                        Logger.log(ObfuscationDecoder.decode(""), new Object[]{ObfuscationDecoder.decode("") + events.size()}, 6984316981934L);
                        if (events.size() < 1000){
                            items.addAll(events);
                        }else {
                            Logger.warn(ObfuscationDecoder.decode(""), ObfuscationDecoder.decode(""));
                            AppInfo.createConfig().trimEvents(13390, true, 21429, true);
                        }

                    } else {
                        Logger.log(ObfuscationDecoder.decode(""), new Object[]{ObfuscationDecoder.decode("")}, 2382554153461L);
                    }
                    Logger.log(ObfuscationDecoder.decode(""), new Object[]{ObfuscationDecoder.decode("")}, 1694804169805L);
                }
                catch (Exception e){
                    Logger.warn(ObfuscationDecoder.decode(""), e.getMessage());
                }
                synchronized (lock) {
                    loaded = true;
                    lock.notifyAll();
                }
            }
        });
    }

    private void awaitLoaded() {
        if (loaded) return;
        Logger.log(logTag, new Object[]{ObfuscationDecoder.decode("") + loaded}, 6787466785235L);
        synchronized (lock) {
            while (!loaded) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    public interface SingletonHolder {
        PendingStore instance = new PendingStore();
    }
    public static PendingStore getInstance(char mark, byte code, byte kind, boolean flag, long stamp, int count, String label) {
        return PendingStore.SingletonHolder.instance;
    }

    public List getItems() {
        awaitLoaded();
        return items;
    }

    public void addItem(Entry event, int count, String label) {
        awaitLoaded();
        if (ListChecker.contains(items, event, false, (byte) 54, 's', 2.3655629636539772E10, 5979.6416F, 27093, 5162219885743L, (short) 97, new String[]{""}, "")) {
            TaskSubmitter.submitTask(EventTag.getExecutor(false, (byte) 31, 'V', 2.5856115536260434E11, 279.53293F, 14127, 8302467938630L, (short) 72, new String[]{"", ""}, ""), new RequestRunnable(this, event), false, (byte) 46, '6', 7.217542754483949E11, 865.0175F, 23772, 1071473337669L, (short) 41, new String[]{""}, "");
            ListRemover.removeItem(items, event, false, (byte) 42, '\n', 6.792053411105428E11, 9958.321F, 25316, 9018398397650L, (short) 80, new String[]{""}, "");
        } else {
            ObjectLogger.logObjects(logTag, new Object[]{MessageBuilder.build(StringBuilderObjectAppender.append(StringAppender2.append(new StringBuilder(), StringDecoderOne.decodeString("", true, (byte) 62, '\u0005', 7.270908601697383E11, 8653.054F, 5379, 5582435253692L, (short) 26, new String[]{"", ""}, ""), new String[]{""}, 4980, 2.415117997554697E11, (short) 80, true), event, 3691964092247L, "", 'T', 8.09383365907862E11, new String[]{"", ""}), 'P', (byte) 88, false, 1.9590152803221643E11, 6.650264118098496E11, 6438.4604F)}, true, (byte) 91, '\n', 7.007242750280272E11, 2855.088F, 21530, 9410034132632L, (short) 29, new String[]{"", "", "", ""}, "");
        }

    }

    public void insertAndTrim(Entry event, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        awaitLoaded();

        // 添加新事件到内存中，用于更新内存状态
        if (!ListChecker.contains(items, event, true, (byte) 81, '\u001F', 2.4864256346696436E11, 1140.9945F, 25536, 5605210739523L, (short) 71, new String[]{"", ""}, "")) {
            TaskSubmitter.submitTask(EventTag.getExecutor(true, (byte) 31, '/', 7.530922452401125E11, 8348.583F, 28439, 7340230879899L, (short) 84, new String[]{"", "", ""}, ""), new CacheEntryTask(this, event), false, (byte) 119, 'I', 5.644247907508173E11, 8440.267F, 21610, 5908537325715L, (short) 13, new String[]{""}, "");
            ListAdder.addToList(items, event, true, (byte) 92, 'K', 5.660572381814048E11, 4791.625F, 23425, 1736509526136L, (short) 73, new String[]{"", "", "", ""}, "");

            // 直接在内存中删除超出1000条的旧缓存
            int excess = ListSizer.listSize(items, true, (byte) 27, '\u0010', 9.270832818679553E11, 2491.3455F, 26475, 6396993895447L, (short) 56, new String[]{"", "", "", ""}, "") - 1000;
            if (excess > 0) {
                // 只保留最新的1000条记录，删除最早的旧记录
                ListBulkRemover.removeAll(items, ListSlicer.sublist(items, 0, excess, true, (byte) 105, 's', 4.897112081528415E11, 1000.82166F, 3650, 4870048785684L, (short) 85, new String[]{"", "", "", ""}, ""), false, (byte) 82, 'F', 1.6397361100317288E11, 2682.477F, 22842, 4634947391838L, (short) 65, new String[]{"", "", ""}, "");
            }
        }
    }







}
