/*
 * Stores news feed data in a local SQLite database named news_db: one table per country for news
 * items, one news table keyed by news id, and one table listing newspapers. Callers write items
 * through saveNews and newspapers through saveNewspaper. They read them back through
 * getNewspapers, countNews and getNews, where each NewsPaper supplies the country table name and
 * its trimmed title as the filter. The two save methods are synchronized and close the connection
 * after each call; later calls reopen it through getWritableDatabase. Any schema version change
 * drops every table and recreates it empty, and trimTable empties a table once it grows past 5000
 * rows.
 */
package com.news.read.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.news.read.config.FeedConfig;
import com.news.read.model.NewsItem;
import com.news.read.model.NewsPaper;
import com.news.read.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * This the database class
 * 
 * 
 *         Local database accessing variables are defined here.
 */
public class NewsDatabaseHelper extends SQLiteOpenHelper {

	// database fields key initialized
	private String logTag = "DatabaseHandler";
	/**
	 * Tag used only by the AppLog lines in trimTable; every other log call in this class uses
	 * logTag.
	 */
	private String clearCacheTag = "DatabaseHandlerClearCache";

	// NEWS_table_columns: Data Key
	private final String newsIdColumn = "news_id";
	/**
	 * In the country tables this column holds the publication time from NewsItem.getPubDate, not a
	 * unique key, and getNews sorts on it; in the newspaper table it is the INTEGER PRIMARY KEY
	 * holding the newspaper id.
	 */
	private final String idColumn = "id";
	private final String paperNameColumn = "news_paper_name";
	private final String titleColumn = "news_title";
	private final String descriptionColumn = "news_description";
	/**
	 * Filled from NewsItem.getSequence in saveNews; getNews does not select it, so it is not read
	 * back into a NewsItem.
	 */
	private final String counterColumn = "news_counter";
	private final String thumbColumn = "news_img_thumb";
	private final String fullImageColumn = "news_img_full";
	private final String detailsUrlColumn = "news_details_url";
	/**
	 * Filled from NewsItem.getRank in saveNews and read back with setRank in getNews, so it
	 * carries the item's rank value.
	 */
	private final String bookMarkColumn = "book_mark";
	private final String categoryColumn = "news_cat";
	private final String pubDateColumn = "pub_date";
	private final String insertTimeColumn = "insert_time";
	private final String creatorColumn = "news_creator";
	private final String copyrightColumn = "copyright";

	// NewsPaper table columns
	private final String countryNameColumn = "country_name";
	/**
	 * Flag, paper and logo URLs are stored trimmed with inner spaces encoded as %20 by
	 * saveNewspaper.
	 */
	private final String flagUrlColumn = "flag_url";
	private final String paperUrlColumn = "news_paper_url";
	private final String paperLogoColumn = "newspaper_logo";
	/**
	 * Stored as an integer from getWebInt and turned back into a boolean in getNewspapers by
	 * comparing with 1; hasLogoColumn works the same way with getHasLogoInt.
	 */
	private final String isWebColumn = "is_web";
	private final String hasLogoColumn = "has_logo";

	// sql statements
	public String bangladeshiSql = "CREATE TABLE bangladeshi_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	/**
	 * Each country table repeats the same fourteen columns with no primary key, so the newsExists
	 * check in saveNews is what keeps one item from being stored twice. countNews and getNews find
	 * rows only when NewsPaper.getTableName yields one of these table names.
	 */
	public String australianSql = "CREATE TABLE australian_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String canadianSql = "CREATE TABLE canadian_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String frenchSql = "CREATE TABLE french_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String indianSql = "CREATE TABLE indian_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String kuwaitySql = "CREATE TABLE kuwaity_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String malaysianSql = "CREATE TABLE malayasian_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String singaporeanSql = "CREATE TABLE singaporean_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String saudiSql = "CREATE TABLE saudian_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String ukSql = "CREATE TABLE uk_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	public String usaSql = "CREATE TABLE usa_news "
			+ "(" + idColumn + " LONG ,"
			+ newsIdColumn + " TEXT ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ counterColumn + " INTEGER ,"
			+ bookMarkColumn + " INTEGER "
			+ ")";

	// newspaper list table
	public String newspaperTableSql = "CREATE TABLE " + FeedConfig.newspaperTableName
			+ " (" + idColumn + " INTEGER PRIMARY KEY,"
			+ countryNameColumn + " TEXT ,"
			+ flagUrlColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ paperUrlColumn + " TEXT ,"
			+ paperLogoColumn + " TEXT,"
			+ isWebColumn + " INTEGER ,"
			+ hasLogoColumn + " INTEGER "
			+ ")";
	// news table keyed by news id
	public String newsTableSql = "CREATE TABLE "
			+ FeedConfig.newsPaperListKey + " (" + newsIdColumn + " TEXT PRIMARY KEY ,"
			+ pubDateColumn + " TEXT ,"
			+ paperNameColumn + " TEXT ,"
			+ categoryColumn + " TEXT ,"
			+ titleColumn + " TEXT,"
			+ thumbColumn + " TEXT ,"
			+ fullImageColumn + " TEXT ,"
			+ detailsUrlColumn + " TEXT ,"
			+ creatorColumn + " TEXT ,"
			+ copyrightColumn + " TEXT ,"
			+ descriptionColumn + " TEXT ,"
			+ bookMarkColumn + " INTEGER ,"
			+ insertTimeColumn + " LONG "
			+ ")";

	/**
	 * Database constructor
	 * 
	 * @param pApplicationcontext
	 */
	public NewsDatabaseHelper(Context pApplicationcontext) {
		// Version 3 is the schema version; changing it makes SQLiteOpenHelper call onUpgrade or
		// onDowngrade on the next open, and both discard all stored news and newspapers.
		super(pApplicationcontext, "news_db", null, 3);
	}

	/**
	 * Creates thirteen tables on first open: the eleven country tables, the news table keyed by
	 * news id, and the newspaper list. All statements share one try, so an exception ends the
	 * sequence at that statement, and it is neither rethrown nor logged.
	 */
	@Override
	public void onCreate(SQLiteDatabase database) {
		try {

			database.execSQL(bangladeshiSql);
			// The table name comes from FeedConfig.newsPaperListKey; onUpgrade and onDowngrade
			// drop the same name.
			database.execSQL(newsTableSql);

			database.execSQL(canadianSql);
			database.execSQL(australianSql);
			database.execSQL(frenchSql);
			database.execSQL(indianSql);
			database.execSQL(kuwaitySql);
			database.execSQL(malaysianSql);
			database.execSQL(singaporeanSql);
			database.execSQL(saudiSql);
			database.execSQL(ukSql);
			database.execSQL(usaSql);
			database.execSQL(newspaperTableSql);

		} catch (Exception e) {

		}

	}

	/**
	 * Upgrades by discarding data rather than migrating it: every table onCreate makes is dropped,
	 * IF EXISTS lets an absent table pass, and onCreate then rebuilds the set empty. The drop list
	 * has to cover every table onCreate creates, because a plain CREATE TABLE on a surviving table
	 * throws.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {

		try {

			// Drop older table if existed
			database.execSQL("DROP TABLE IF EXISTS bangladeshi_news");
			database.execSQL("DROP TABLE IF EXISTS "
					+ FeedConfig.newsPaperListKey);
			database.execSQL("DROP TABLE IF EXISTS australian_news");
			database.execSQL("DROP TABLE IF EXISTS canadian_news");
			database.execSQL("DROP TABLE IF EXISTS french_news");
			database.execSQL("DROP TABLE IF EXISTS indian_news");
			database.execSQL("DROP TABLE IF EXISTS kuwaity_news");
			// The dropped names must match the CREATE statements exactly, including the spellings
			// malayasian_news and saudian_news.
			database.execSQL("DROP TABLE IF EXISTS malayasian_news");
			database.execSQL("DROP TABLE IF EXISTS singaporean_news");
			database.execSQL("DROP TABLE IF EXISTS saudian_news");
			database.execSQL("DROP TABLE IF EXISTS uk_news");
			database.execSQL("DROP TABLE IF EXISTS usa_news");

			database.execSQL("DROP TABLE IF EXISTS "
					+ FeedConfig.newspaperTableName);

			// Creating tables again
			onCreate(database);

		} catch (Exception e) {

		}

	}

	/**
	 * Same drop and rebuild as onUpgrade, but with no try block, so an exception from any
	 * statement propagates out to the code that opened the database.
	 */
	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS bangladeshi_news");
		db.execSQL("DROP TABLE IF EXISTS "
				+ FeedConfig.newsPaperListKey);
		db.execSQL("DROP TABLE IF EXISTS australian_news");
		db.execSQL("DROP TABLE IF EXISTS canadian_news");
		db.execSQL("DROP TABLE IF EXISTS french_news");
		db.execSQL("DROP TABLE IF EXISTS indian_news");
		db.execSQL("DROP TABLE IF EXISTS kuwaity_news");
		db.execSQL("DROP TABLE IF EXISTS malayasian_news");
		db.execSQL("DROP TABLE IF EXISTS singaporean_news");
		db.execSQL("DROP TABLE IF EXISTS saudian_news");
		db.execSQL("DROP TABLE IF EXISTS uk_news");
		db.execSQL("DROP TABLE IF EXISTS usa_news");

		db.execSQL("DROP TABLE IF EXISTS " + FeedConfig.newspaperTableName);

		// Creating tables again
		onCreate(db);

	}

	/**
	 * Saves a news item unless it is already stored
	 * 
	 * @param newsData
	 * @param table
	 * @param newsPaper
	 * @param newsCategory
	 */
	public synchronized void saveNews(NewsItem newsData, String table,
			String newsPaper, String newsCategory) {

		// The method is synchronized, so saveNews and saveNewspaper calls on one helper run one at
		// a time between this open and the close at the end.
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		// The publication time goes into the id column that getNews orders by descending, so items
		// with later times are returned first.
		values.put(idColumn, newsData.getPubDate());
		values.put(newsIdColumn, newsData.getGuid());
		values.put(pubDateColumn, newsData.getPubDateText());
		// The paper name is stored exactly as passed, while countNews and getNews match on the
		// trimmed NewsPaper title, so a name stored with surrounding spaces is not found by them.
		values.put(paperNameColumn, newsPaper);
		values.put(categoryColumn, newsCategory);
		values.put(titleColumn, newsData.getTitle());
		values.put(thumbColumn, newsData.getThumbUrl());
		values.put(fullImageColumn, newsData.getFullImageUrl());
		values.put(detailsUrlColumn, newsData.getDetailsLink());
		values.put(descriptionColumn, newsData.getDescription());
		values.put(creatorColumn, newsData.getNewsCreator());
		values.put(copyrightColumn, newsData.getCopyright());
		values.put(bookMarkColumn, newsData.getRank());
		values.put(counterColumn, newsData.getSequence());

		try {
			// An item counts as present only when a row with the same category, paper name and
			// guid exists; the same guid under another category or paper is inserted again as a
			// separate row.
			if (!newsExists(table, newsPaper, newsCategory, newsData.getGuid(),
					db)) {
				db.insert(table, null, values);
			}
		} catch (Exception e) {
			Log.d(logTag, e.toString());
		}

		// Closing database connection
		db.close();
	}

	/**
	 * Inserts the newspaper or updates the row with the same id
	 * 
	 * @param newsData
	 */
	public synchronized void saveNewspaper(NewsPaper newsData) {
		// Takes the same synchronized open-and-close path as saveNews.
		SQLiteDatabase db = getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(idColumn, newsData.getId());
		values.put(countryNameColumn, newsData.getCountryName());
		// Each URL is trimmed and its inner spaces encoded, so " a b.png " is stored as
		// "a%20b.png"; the URL getters and getTitle must return non-null values, since trim runs
		// before the try block.
		values.put(flagUrlColumn, newsData.getFlagUrl().trim()
				.replaceAll(" ", "%20"));
		values.put(paperNameColumn, newsData.getTitle().trim());
		values.put(paperUrlColumn, newsData.getNewsUrl().trim()
				.replaceAll(" ", "%20"));
		values.put(paperLogoColumn, newsData.getLogoUrl().trim()
				.replaceAll(" ", "%20"));
		values.put(isWebColumn, newsData.getWebInt());
		values.put(hasLogoColumn, newsData.getHasLogoInt());

		try {
			// Works as an upsert by id: an unknown id inserts a new row and a known id overwrites
			// every column of that row, so saving the same newspaper twice leaves one row.
			if (!newspaperExists(newsData.getId(), db)) {
				db.insert(FeedConfig.newspaperTableName, null,
						values);
			} else {
				db.update(FeedConfig.newspaperTableName, values,
						idColumn + " = ?", new String[] { String.valueOf(newsData
								.getId()) });
			}

		} catch (Exception e) {
			Log.d(logTag, e.toString());
		}

		// Closing database connection
		db.close();
	}

	/**
	 * This method should run in a background thread as it is a long
	 * operation
	 * 
	 * @return
	 */
	public ArrayList<NewsPaper> getNewspapers() {
		ArrayList<NewsPaper> newsLists = new ArrayList<NewsPaper>();
		try {
			// The column order in this SELECT fixes the cursor indexes read below: 0 is id and 7
			// is has_logo.
			String selectQuery = "SELECT " + idColumn + ","
					+ countryNameColumn + "," + flagUrlColumn + ","
					+ paperNameColumn + "," + paperUrlColumn + ","
					+ paperLogoColumn + "," + isWebColumn + ","
					+ hasLogoColumn + " FROM "
					+ FeedConfig.newspaperTableName;

			SQLiteDatabase db = getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {

					NewsPaper newsData = new NewsPaper();
					newsData.setId(cursor.getInt(0));
					newsData.setCountryName(cursor.getString(1));
					newsData.setFlagUrl(cursor.getString(2));

					newsData.setTitle(cursor.getString(3));
					newsData.setNewsUrl(cursor.getString(4));
					newsData.setLogoUrl(cursor.getString(5));
					// Index 7 is has_logo and index 6 is is_web, following the SELECT order; each
					// flag is true only for a stored 1, and any other value gives false.
					newsData.setHasLogo(cursor.getInt(7) == 1);
					newsData.setWeb(cursor.getInt(6) == 1);

					// Adding newspaper to list
					newsLists.add(newsData);
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			// On an exception the newspapers read so far stay in the list and are returned, so the
			// result can be partial; an empty list means either no rows or a failure before the
			// first row.
			Log.d(logTag, e.toString());
		}
		Log.d(logTag,
				"newsLists.size() == "
						+ newsLists.size());
		return newsLists;
	}

	/**
	 * Reports whether a newspaper row with this id exists by checking whether a one-column query
	 * returns any rows. Because the id is a long, appending it to the SQL yields a plain number
	 * literal.
	 */
	private boolean newspaperExists(long newspaperId, SQLiteDatabase db) {

		StringBuilder newsPopulate = new StringBuilder("SELECT ")
				.append(countryNameColumn)
				.append(" FROM ")
				.append(FeedConfig.newspaperTableName)
				.append(" WHERE ")
				.append(idColumn)
				.append("=")
				.append(newspaperId);

		Cursor cur = db
				.rawQuery(
						newsPopulate.toString(),
						null);
		boolean exists = cur.getCount() != 0;
		cur.close();
		return exists;
	}

	/**
	 * Deletes every row of the table once it holds more than 5000 rows.
	 * This method should run in a background thread as it is a long
	 * operation
	 * 
	 * @param tableName
	 */
	public void trimTable(String tableName) {
		// This is not a partial trim: with 5001 rows every row is deleted and with 5000 none are,
		// so the table drops straight to empty once it passes the limit.
		SQLiteDatabase db = getWritableDatabase();
		long rowCount = countRows(tableName, db);
		AppLog.log(clearCacheTag, "clearDbCache row == "
				+ rowCount);

		if (rowCount > 5000L) {
			long deleteCounter = db.delete(tableName, null, null);
			if (deleteCounter != 0L) {
				AppLog.log(clearCacheTag, "delete == "
						+ deleteCounter);
			}
		}

	}

	/**
	 * Counts rows by fetching every row of the table and taking the cursor size. The table name is
	 * placed into the SQL text because identifiers cannot be bound as parameters, so it must be a
	 * table of this schema.
	 */
	private long countRows(String newsPaper, SQLiteDatabase db) {
		// select query

		StringBuilder newsPopulate = new StringBuilder("SELECT ").append(" * ")
				.append("FROM ").append(newsPaper);

		Cursor cur = db.rawQuery(newsPopulate.toString(), null);
		long countItems = cur.getCount();
		cur.close();
		return countItems;

	}

	/**
	 * Category, paper name and guid are bound as parameters, so quotes inside them need no
	 * escaping. String.valueOf turns a null among them into the text "null", which matches only
	 * rows that store that text.
	 */
	private boolean newsExists(String newsTable, String newspaper,
			String categoryTitle, String newsId, SQLiteDatabase db) {

		StringBuilder newsPopulate = new StringBuilder("SELECT ")
				.append(titleColumn).append(" FROM ").append(newsTable)
				.append(" WHERE ").append(categoryColumn).append("=?")
				.append(" AND ").append(paperNameColumn)
				.append(" =?").append(" AND ")
				.append(newsIdColumn).append(" =?");
		Cursor cur = db
				.rawQuery(
						newsPopulate.toString(),
						new String[] { String.valueOf(categoryTitle),
								String.valueOf(newspaper),
								String.valueOf(newsId) });

		boolean exists = cur.getCount() != 0;
		cur.close();
		return exists;
	}

	/**
	 * Counts the stored news of the newspaper in the given category.
	 * This method should run in a background thread as it is a long
	 * operation
	 * 
	 * @param newsPaper
	 * @param category
	 * @return
	 */
	public int countNews(NewsPaper newsPaper, String category) {
		// Counts by fetching every matching row and reading the cursor size. Any exception, such
		// as a table name that does not exist, yields 0, the same result as no matching rows.
		int countCursor = 0;

		try {
			String selectQuery = "SELECT  * " + " FROM "
					+ newsPaper.getTableName() + " WHERE " + categoryColumn + "=?"
					+ " AND " + paperNameColumn + " =?";
			SQLiteDatabase db = getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] {
					String.valueOf(category),
					newsPaper.getTitle().trim() });
			countCursor = cursor.getCount();
			cursor.close();

		} catch (Exception e) {
		}

		return countCursor;
	}

	/**
	 * Returns a page of news of the newspaper in the given category.
	 * This method should run in a background thread as it is a long
	 * operation
	 * 
	 * @param newsPaper
	 * @param category
	 * @param startPoint
	 * @param endPoint
	 * 
	 */
	public List<NewsItem> getNews(NewsPaper newsPaper, String category,
			int startPoint, int endPoint) {
		List<NewsItem> newsLists = new ArrayList<NewsItem>();
		try {
			// SQLite reads LIMIT a , b as offset a and row count b, so endPoint is the page size,
			// not an end index. For example, startPoint 20 with endPoint 10 returns the 21st to
			// 30th items, ordered by the stored publication time with the latest first.
			String selectQuery = "SELECT " + newsIdColumn + ","
					+ pubDateColumn + "," + paperNameColumn + ","
					+ categoryColumn + "," + titleColumn + "," + thumbColumn
					+ "," + fullImageColumn + "," + detailsUrlColumn + ","
					+ descriptionColumn + "," + creatorColumn + ","
					+ copyrightColumn + "," + bookMarkColumn + "," + idColumn + " FROM "
					+ newsPaper.getTableName() + " WHERE " + categoryColumn
					+ "=?" + " AND " + paperNameColumn + " =?"
					+ " ORDER BY "
					+ idColumn + " DESC" + "  LIMIT " + startPoint + " , "
					+ endPoint + "";

			AppLog.log(logTag, "startPoint === "
					+ startPoint + "endPoint === "
					+ endPoint);
			SQLiteDatabase db = getWritableDatabase();
			Cursor cursor = db.rawQuery(selectQuery, new String[] {
					String.valueOf(category),
					newsPaper.getTitle().trim() });

			if (cursor.moveToFirst()) {
				do {

					// Columns are read by index in SELECT order, from 0 news_id to 12 id;
					// book_mark goes into setRank and the stored publication time goes back into
					// setPubDate.
					NewsItem newsData = new NewsItem();
					newsData.setGuid(cursor.getString(0));
					newsData.setPubDateText(cursor.getString(1));
					newsData.setNewsPaperName(cursor.getString(2));
					newsData.setNewsPaperCategory(cursor.getString(3));
					newsData.setTitle(cursor.getString(4));
					newsData.setThumbUrl(cursor.getString(5));
					newsData.setFullImageUrl(cursor.getString(6));
					newsData.setDetailsLink(cursor.getString(7));
					newsData.setDescription(cursor.getString(8));
					newsData.setNewsCreator(cursor.getString(9));
					newsData.setCopyright(cursor.getString(10));
					newsData.setRank(cursor.getInt(11));
					newsData.setPubDate(cursor.getLong(12));

					// Adding news item to list
					newsLists.add(newsData);
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) {
			// As in getNewspapers, items read before an exception stay in the list and are
			// returned.
			Log.d(logTag, e.toString());
		}
		Log.d(logTag,
				"newsLists.size() == "
						+ newsLists.size());
		return newsLists;
	}
}
