/*
 * Acts as the single lookup point for the screens, holding three kinds of lookup. The per-country
 * getters forward to each country's own singleton, which builds a fresh newspaper list. A flag
 * table maps display keys to drawable ids. Flag addresses are stored through putFlagUrl. Each
 * message getter fills a language-keyed map and returns it. Flag lookups depend on call order:
 * populateFlags or putFlagUrl must run before getFlagResource or getFlagUrl, because both maps
 * start empty and HashMap.get then returns null.
 */
package com.news.read.sources;

import com.news.read.R;
import com.news.read.model.NewsPaper;

import java.util.ArrayList;
import java.util.HashMap;

public class SourceRegistry {

	private static SourceRegistry instance = null;
	/**
	 * Maps exact, case-sensitive keys such as "USA" or "Sports" to drawable ids. It stays empty
	 * until populateFlags runs.
	 */
	private HashMap<String, Integer> flagResources = new HashMap<String, Integer>();
	/**
	 * Holds whatever pairs callers store with putFlagUrl. No entries are put here by the registry
	 * itself.
	 */
	private HashMap<String, String> flagUrls = new HashMap<String, String>();
	private HashMap<String, String> loadingMessages = new HashMap<String, String>();
	/**
	 * Keeps the no-internet texts keyed by lowercase language name. This map and the four below it
	 * are each refilled by their own getter.
	 */
	private HashMap<String, String> messages = new HashMap<String, String>();
	private HashMap<String, String> breakingNewsMessages = new HashMap<String, String>();
	private HashMap<String, String> connectedMessages = new HashMap<String, String>();
	private HashMap<String, String> connectingMessages = new HashMap<String, String>();

	private SourceRegistry() {

	}

	public static SourceRegistry getInstance() {
		if (instance == null) {
			instance = new SourceRegistry();
		}
		return instance;
	}

	/**
	 * Each country getter below forwards to one source class and returns that class's new list, so
	 * the registry keeps no copy.
	 */
	public ArrayList<NewsPaper> getBangladeshSources() {
		return BanglaSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getIndiaSources() {
		return IndianSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getAustraliaSources() {
		return AustralianSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getFranceSources() {
		return FrenchSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getUsSources() {
		return UsSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getUkSources() {
		return UkSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getJapanSources() {
		return JapaneseSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getPakistanSources() {
		return PakistanSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getCanadaSources() {
		return CanadianSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getSingaporeSources() {
		return SingaporeSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getMalaysiaSources() {
		return MalaysianSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getArabSources() {
		return ArabSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getOmanSources() {
		return OmanSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getKuwaitSources() {
		return KuwaitiSources.getInstance().getSources();
	}

	public ArrayList<NewsPaper> getWorldSources() {
		return WorldSources.getInstance().getSources();
	}

	/**
	 * Sports entries come from WorldSources.getSportsSources, not from a separate sports class.
	 */
	public ArrayList<NewsPaper> getSportsSources() {
		return WorldSources.getInstance().getSportsSources();
	}

	/**
	 * Putting the same key again overwrites it, so calling this more than once leaves the same
	 * sixteen entries. For example, after this runs, getFlagResource("Oman") returns
	 * R.drawable.flag_oman, while before it runs the same call returns null.
	 */
	public void populateFlags() {

		if (flagResources == null) {
			flagResources = new HashMap<String, Integer>();
		}
		flagResources.put("Bangladesh", R.drawable.flag_bd);
		flagResources.put("Australia", R.drawable.flag_australia);
		flagResources.put("Saudi Arabia", R.drawable.flag_saudi_arab);
		flagResources.put("USA", R.drawable.flag_usa);
		flagResources.put("UK", R.drawable.flag_uk);
		flagResources.put("France", R.drawable.flag_france);
		flagResources.put("India", R.drawable.flag_india);
		flagResources.put("Singapore", R.drawable.flag_singapore);
		flagResources.put("Malayasia", R.drawable.flag_malaysia);
		flagResources.put("Kuwait", R.drawable.flag_kuwait);
		flagResources.put("Oman", R.drawable.flag_oman);
		flagResources.put("Canada", R.drawable.flag_canada);
		flagResources.put("Pakistan", R.drawable.pk_flag);
		flagResources.put("Japan", R.drawable.japan_flag);
		flagResources.put("Most Popular", R.drawable.book_mark_h);
		flagResources.put("Sports", R.drawable.sports_logo);
	}

	/**
	 * A later put with the same key replaces the earlier address.
	 */
	public void putFlagUrl(String key, String value) {
		if (flagUrls == null) {
			flagUrls = new HashMap<String, String>();
		}
		flagUrls.put(key, value);
	}

	/**
	 * Every message getter rewrites the same five keys (bengali, english, arabic, french and
	 * hindi) on each call and returns the shared field itself. A caller's edits to those five keys
	 * are therefore undone by the next call, while extra keys a caller adds stay.
	 */
	public HashMap<String, String> getNoInternetMessages() {
		if (messages == null) {
			messages = new HashMap<String, String>();
		}

		// bengali
		messages.put("bengali", "ইন্টারনেট সংযোগ নেই");
		// english
		messages.put("english", "No internet conncetion");
		// arabic
		messages.put("arabic", "لا أنترنت");
		// french
		messages.put("french", "Pas d'Internet");
		// hindi
		messages.put("hindi", "कोई इंटरनेट नहीं");

		return messages;
	}

	public HashMap<String, String> getBreakingNewsMessages() {
		if (breakingNewsMessages == null) {
			breakingNewsMessages = new HashMap<String, String>();
		}

		// bengali
		breakingNewsMessages.put("bengali", "ব্রেকিং নিউজ");
		// english
		breakingNewsMessages.put("english", "Breaking News");
		// arabic
		breakingNewsMessages.put("arabic", "أخبار عاجلة");
		// french
		breakingNewsMessages.put("french", "briser Nouvelles");
		// hindi
		breakingNewsMessages.put("hindi", "\u0924\u093e\u091c\u093c\u093e \u0916\u092c\u0930");

		return breakingNewsMessages;
	}

	public HashMap<String, String> getConnectedMessages() {
		if (connectedMessages == null) {
			connectedMessages = new HashMap<String, String>();
		}

		// bengali
		connectedMessages.put("bengali",
				"\u0987\u09a8\u09cd\u099f\u09be\u09b0\u09a8\u09c7\u099f \u09b8\u0982\u09af\u09c1\u0995\u09cd\u09a4 \u09b9\u09df\u09c7\u099b\u09c7");
		// english
		connectedMessages.put("english", "Internet connected");
		// arabic
		connectedMessages.put("arabic", "متصل بالإنترنت");
		// french
		connectedMessages.put("french", "Internet connect\u00e9");
		// hindi
		connectedMessages.put("hindi", "\u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0938\u0947 \u091c\u0941\u0921\u093c\u093e");

		return connectedMessages;
	}

	public HashMap<String, String> getLoadingMessages() {
		if (loadingMessages == null) {
			loadingMessages = new HashMap<String, String>();
		}

		// bengali
		loadingMessages.put("bengali", "লোড হচ্ছে...");
		// english
		loadingMessages.put("english", "Loading...");
		// arabic
		loadingMessages.put("arabic", "...تحميل");
		// french
		loadingMessages.put("french", "Chargement...");
		// hindi
		loadingMessages.put("hindi", "लदान...");

		return loadingMessages;
	}

	public HashMap<String, String> getConnectingMessages() {
		if (connectingMessages == null) {
			connectingMessages = new HashMap<String, String>();
		}

		// bengali
		connectingMessages.put("bengali", "সংযুক্ত হচ্ছে...");
		// english
		connectingMessages.put("english", "Connecting...");
		// arabic
		connectingMessages.put("arabic", "...توصيل");
		// french
		connectingMessages.put("french", "De liaison...");
		// hindi
		connectingMessages.put("hindi", "कनेक्ट...");

		return connectingMessages;
	}

	/**
	 * Returns null for any key that is not in the map. That includes every key before
	 * populateFlags has run, so callers must handle null before unboxing.
	 */
	public Integer getFlagResource(String key) {
		return flagResources != null ? flagResources.get(key) : Integer.valueOf(0);
	}

	/**
	 * Returns null for a key never stored through putFlagUrl.
	 */
	public String getFlagUrl(String key) {
		return flagUrls != null ? flagUrls.get(key) : "";
	}

}
