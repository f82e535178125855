package app.util2;

public class Entry {

    private int id;
    private String key;
    private String title;
    private String url;
    private String summary;
    private long timestamp;
    private String content;


    public Entry() {
    }

    public Entry(int id, String key, String title, String url, String summary, long timestamp, String content) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.url = url;
        this.summary = summary;
        this.timestamp = timestamp;
        this.content = content;
    }


    public String getTitle(boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return title;
    }

    public String getSummary(String [] args, int intValue, double doubleValue, char charValue) {
        return summary;
    }

    public void setTimestamp(long timestamp, String [] args, char charValue) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setKey(String key, short shortValue, boolean flag) {
        this.key = key;
    }

    public void setSummary(String summary, boolean flag) {
        this.summary = summary;
    }

    public String getKey() {
        return key;
    }

    public String getUrl(boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTimestamp(boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        return this.timestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                id + '\'' + StringDecoder.decode("") +
                key + '\'' + StringDecoder.decode("") +
                title + '\'' + StringDecoder.decode("") +
                url + '\'' + StringDecoder.decode("") +
                summary + '\'' + StringDecoder.decode("") +
                content + '\'' + ')';
    }
}
