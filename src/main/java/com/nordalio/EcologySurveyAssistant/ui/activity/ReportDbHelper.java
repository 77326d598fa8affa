/*
 * Opens a local SQLite database file through SQLiteOpenHelper. When the database has no schema
 * yet, onCreate builds one table named entry, with an integer key and two text columns. Version
 * changes in either direction go to onUpgrade.
 */
package com.nordalio.EcologySurveyAssistant.ui.activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Localstorage for reports
 */
public class ReportDbHelper extends SQLiteOpenHelper {

    /**
     * Changing this name makes the helper open a different, empty database file.
     */
    private static final String DATABASE_NAME = "FeedReader.db";
    /**
     * SQLiteOpenHelper compares this with the stored version to decide whether onCreate, onUpgrade
     * or onDowngrade runs.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String KEY_TIMENOW = "timeNow";
    private static final String KEY_PLACENAME = "placeName";
    private static final String KEY_OSGRIDREF = "oSGridRef";
    private static final String KEY_TEMP = "temp";
    private static final String KEY_MAINWEATHER = "mainWeather";
    private static final String KEY_WINDSPEED = "windSpeed";
    private static final String KEY_SUNRISE = "sunrise";
    private static final String KEY_SUNSET = "sunset";
    private static final String KEY_WINDFORCE = "windForce";

    private static final String TEXT_TYPE = " TEXT";
    private static final String COMMA_SEP = ",";
    /**
     * INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, so inserts that leave it out get
     * an id assigned.
     */
    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE entry (" +
                    "_id INTEGER PRIMARY KEY," +
                    "title TEXT," +
                    "subtitle TEXT" +
                    " )";

    private static final String SQL_DELETE_ENTRIES =
            "DROP TABLE IF EXISTS entry";

    public ReportDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the database is first created, before any rows exist.
     */
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Overriding this replaces the base behaviour, which throws when the stored version is higher
     * than DATABASE_VERSION.
     */
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onUpgrade(db, oldVersion, newVersion);
    }
}
