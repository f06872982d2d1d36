/*
 * Declares read access to the app's display texts, each looked up by a language id, together with
 * app identity, server address and cache timing values. setTranslations is the only method that
 * takes data in; every other member only returns a value.
 */
package app.model;

import java.util.List;
import java.util.Map;

/**
 * A Java interface, so callers may use either form: config.getServerUrl() or config.serverUrl.
 */
public interface LocalizedTexts {

    String getAppName();

    String getTitleText(String languageId);

    String getButtonText(String languageId);

    /**
     * Unlike the other text getters, this one also takes a match id, so its text can differ from
     * one match to another.
     */
    String getMatchText(String languageId, int matchId);

    String getLabelText(String languageId);

    String getHintText(String languageId);

    String getWarningText(String languageId);

    String getErrorText(String languageId);

    String getSuccessText(String languageId);

    String getInfoText(String languageId);

    String getDescriptionText(String languageId);

    String getTooltipText(String languageId);

    String getPlaceholderText(String languageId);

    String getBannerText(String languageId);

    String getActionText(String languageId);

    String getEmptyText(String languageId);

    String getSubtitleText(String languageId);

    String getCaptionText(String languageId);

    String getDefaultLanguage();

    String getCurrentLanguage();

    List<String> getLanguageIds();

    /**
     * Each key and each value of the map is a string.
     */
    void setTranslations(Map<String, String> translations);

    String getRetryText(String languageId);

    String getVersionName();
    String getBuildNumber();
    String getPackageName();
    boolean getIsDebugMode();

    String getServerUrl();

    long getCacheTimestamp();

    long getLastUpdated();

    long getExpiryTime();

    boolean getIsRemoteEnabled();

}
