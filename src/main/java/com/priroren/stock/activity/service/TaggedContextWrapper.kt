/*
 * Wraps a given Context so that each lookup of a system service by name first sends a trace
 * message built from the tag, then answers from the wrapped context. Every other override here
 * calls the super method with the same signature and the same arguments in the same order, so
 * ContextWrapper forwards it to the base context unchanged. The base is handed to ContextWrapper
 * in the constructor, so the wrapper is usable as soon as it is built. The only state is that base
 * and the immutable tag. Contexts obtained through this wrapper, such as the application, base or
 * newly created contexts, are not wrapped again, so service lookups made on them produce no trace.
 */
package com.priroren.stock.activity.service

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import android.view.Display

import com.priroren.stock.kotlin.ktx.log

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor

/**
 * Pass-through context wrapper that logs every system service lookup, prefixed with [tag].
 */
class TaggedContextWrapper(context: Context, private val tag: String?) : ContextWrapper(context) {

    /**
     * The constructor already gives ContextWrapper its base, and ContextWrapper refuses a second
     * base with an IllegalStateException, so calling this again on a constructed wrapper fails
     * rather than swapping the base.
     */
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
    }

    /**
     * Binding goes through the base context, so the ServiceConnection is tied to that base; the
     * same conn object must later reach unbindService so both calls refer to one binding.
     */
    override fun bindIsolatedService(
        service: Intent,
        flags: Int,
        instanceName: String,
        executor: Executor,
        conn: ServiceConnection
    ): Boolean {
        return super.bindIsolatedService(service, flags, instanceName, executor, conn)
    }

    override fun bindService(intent: Intent, conn: ServiceConnection, flags: Int): Boolean {
        return super.bindService(intent, conn, flags)
    }

    override fun bindServiceAsUser(service: Intent, conn: ServiceConnection, flags: Int, user: UserHandle): Boolean {
        return super.bindServiceAsUser(service, conn, flags, user)
    }

    /**
     * Permission checks are answered for the base context's identity; the tag plays no part, so
     * wrapping never widens or narrows what the caller may do.
     */
    override fun checkCallingOrSelfPermission(permission: String): Int {
        return super.checkCallingOrSelfPermission(permission)
    }

    override fun checkCallingOrSelfUriPermission(uri: Uri?, modeFlags: Int): Int {
        return super.checkCallingOrSelfUriPermission(uri, modeFlags)
    }

    override fun checkCallingPermission(permission: String): Int {
        return super.checkCallingPermission(permission)
    }

    override fun checkCallingUriPermission(uri: Uri?, modeFlags: Int): Int {
        return super.checkCallingUriPermission(uri, modeFlags)
    }

    override fun checkPermission(permission: String, pid: Int, uid: Int): Int {
        return super.checkPermission(permission, pid, uid)
    }

    override fun checkSelfPermission(permission: String): Int {
        return super.checkSelfPermission(permission)
    }

    /**
     * Pure forwarding keeps the result one of PackageManager's granted or denied codes exactly as
     * the base computes it.
     */
    override fun checkUriPermission(uri: Uri?, pid: Int, uid: Int, modeFlags: Int): Int {
        return super.checkUriPermission(uri, pid, uid, modeFlags)
    }

    /**
     * The IOException declaration matters mostly for Java callers, who must handle it because the
     * base may raise it.
     */
    @Throws(IOException::class)
    override fun clearWallpaper() {
        return super.clearWallpaper()
    }

    /**
     * The returned context comes from the base and is not a TaggedContextWrapper, so service
     * lookups made through it are not traced; wrap it again with a tag if tracing is wanted there.
     */
    override fun createAttributionContext(attributionTag: String?): Context {
        return super.createAttributionContext(attributionTag)
    }

    /**
     * Same as the other create methods: the new context has the overridden configuration but none
     * of this wrapper's logging.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return super.createConfigurationContext(overrideConfiguration)
    }

    @Throws(PackageManager.NameNotFoundException::class)
    override fun createContextForSplit(splitName: String?): Context {
        return super.createContextForSplit(splitName)
    }

    override fun createDeviceProtectedStorageContext(): Context {
        return super.createDeviceProtectedStorageContext()
    }

    override fun createDisplayContext(display: Display): Context {
        return super.createDisplayContext(display)
    }

    /**
     * A NameNotFoundException from the base for an unknown package passes straight through to the
     * caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun createPackageContext(packageName: String?, flags: Int): Context {
        return super.createPackageContext(packageName, flags)
    }

    /**
     * Window contexts created here come from the base, so lookups through them bypass the trace in
     * getSystemService.
     */
    override fun createWindowContext(type: Int, options: Bundle?): Context {
        return super.createWindowContext(type, options)
    }

    override fun databaseList(): Array<String> {
        return super.databaseList()
    }

    /**
     * Database, file and preference deletions act on the base context's app storage; the wrapper
     * keeps no separate storage area of its own.
     */
    override fun deleteDatabase(name: String?): Boolean {
        return super.deleteDatabase(name)
    }

    override fun deleteFile(name: String?): Boolean {
        return super.deleteFile(name)
    }

    override fun deleteSharedPreferences(name: String?): Boolean {
        return super.deleteSharedPreferences(name)
    }

    override fun enforceCallingOrSelfPermission(permission: String, message: String?) {
        return super.enforceCallingOrSelfPermission(permission, message)
    }

    override fun enforceCallingOrSelfUriPermission(uri: Uri?, modeFlags: Int, message: String?) {
        return super.enforceCallingOrSelfUriPermission(uri, modeFlags, message)
    }

    override fun enforceCallingPermission(permission: String, message: String?) {
        return super.enforceCallingPermission(permission, message)
    }

    override fun enforceCallingUriPermission(uri: Uri?, modeFlags: Int, message: String?) {
        return super.enforceCallingUriPermission(uri, modeFlags, message)
    }

    override fun enforcePermission(permission: String, pid: Int, uid: Int, message: String?) {
        return super.enforcePermission(permission, pid, uid, message)
    }

    override fun enforceUriPermission(uri: Uri?, pid: Int, uid: Int, modeFlags: Int, message: String?) {
        return super.enforceUriPermission(uri, pid, uid, modeFlags, message)
    }

    override fun fileList(): Array<String> {
        return super.fileList()
    }

    /**
     * Code that keeps this result instead of the wrapper loses tracing, since the application
     * context is obtained from the base and never wrapped.
     */
    override fun getApplicationContext(): Context {
        return super.getApplicationContext()
    }

    override fun getApplicationInfo(): ApplicationInfo {
        return super.getApplicationInfo()
    }

    override fun getAssets(): AssetManager {
        return super.getAssets()
    }

    override fun getAttributionTag(): String? {
        return super.getAttributionTag()
    }

    /**
     * Returns the context given to the constructor, not this wrapper, so lookups made on it are
     * not logged.
     */
    override fun getBaseContext(): Context {
        return super.getBaseContext()
    }

    override fun getCacheDir(): File {
        return super.getCacheDir()
    }

    override fun getClassLoader(): ClassLoader {
        return super.getClassLoader()
    }

    override fun getCodeCacheDir(): File {
        return super.getCodeCacheDir()
    }

    override fun getContentResolver(): ContentResolver {
        return super.getContentResolver()
    }

    override fun getDataDir(): File {
        return super.getDataDir()
    }

    override fun getDatabasePath(name: String?): File {
        return super.getDatabasePath(name)
    }

    override fun getDir(name: String?, mode: Int): File {
        return super.getDir(name, mode)
    }

    /**
     * Nullable as declared, so callers must handle a context that has no associated display.
     */
    override fun getDisplay(): Display? {
        return super.getDisplay()
    }

    /**
     * Can be null when shared storage is not currently available, so callers must check before
     * using the directory.
     */
    override fun getExternalCacheDir(): File? {
        return super.getExternalCacheDir()
    }

    override fun getExternalCacheDirs(): Array<File> {
        return super.getExternalCacheDirs()
    }

    override fun getExternalFilesDir(type: String?): File? {
        return super.getExternalFilesDir(type)
    }

    override fun getExternalFilesDirs(type: String?): Array<File> {
        return super.getExternalFilesDirs(type)
    }

    override fun getExternalMediaDirs(): Array<File> {
        return super.getExternalMediaDirs()
    }

    override fun getFileStreamPath(name: String?): File {
        return super.getFileStreamPath(name)
    }

    override fun getFilesDir(): File {
        return super.getFilesDir()
    }

    override fun getMainExecutor(): Executor {
        return super.getMainExecutor()
    }

    override fun getMainLooper(): Looper {
        return super.getMainLooper()
    }

    override fun getNoBackupFilesDir(): File {
        return super.getNoBackupFilesDir()
    }

    override fun getObbDir(): File {
        return super.getObbDir()
    }

    override fun getObbDirs(): Array<File> {
        return super.getObbDirs()
    }

    override fun getOpPackageName(): String {
        return super.getOpPackageName()
    }

    override fun getPackageCodePath(): String {
        return super.getPackageCodePath()
    }

    override fun getPackageManager(): PackageManager {
        return super.getPackageManager()
    }

    override fun getPackageName(): String {
        return super.getPackageName()
    }

    override fun getPackageResourcePath(): String {
        return super.getPackageResourcePath()
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences {
        return super.getSharedPreferences(name, mode)
    }

    /**
     * The one override that adds behaviour. Context's final class-based lookup first turns the
     * class into a name through getSystemServiceName and then calls this String overload, so
     * lookups by class are traced here too whenever a name is found.
     */
    override fun getSystemService(name: String): Any? {
        // Built with a string template, so a null tag prints as the text null; for tag quote and
        // name alarm the message is quote.getSystemService:alarm. The other two arguments are
        // fixed and the same for every lookup.
        log("$tag.getSystemService:$name", "getSystemService", 2)
        // The trace is sent before delegating, so a lookup is recorded even when the base then
        // returns null or throws for an unknown name.
        return super.getSystemService(name)
    }

    /**
     * Not traced itself; a null result here means the class-based lookup never reaches the logging
     * overload above.
     */
    override fun getSystemServiceName(serviceClass: Class<*>): String? {
        return super.getSystemServiceName(serviceClass)
    }

    /**
     * The theme is the base context's, so its attributes are the same whether they are resolved
     * through the wrapper or through the base.
     */
    override fun getTheme(): Resources.Theme {
        return super.getTheme()
    }

    override fun getWallpaper(): Drawable {
        return super.getWallpaper()
    }

    override fun getWallpaperDesiredMinimumHeight(): Int {
        return super.getWallpaperDesiredMinimumHeight()
    }

    override fun getWallpaperDesiredMinimumWidth(): Int {
        return super.getWallpaperDesiredMinimumWidth()
    }

    /**
     * The grant is issued on behalf of the base context's package, with uri and flags passed
     * through unchanged.
     */
    override fun grantUriPermission(toPackage: String?, uri: Uri?, modeFlags: Int) {
        return super.grantUriPermission(toPackage, uri, modeFlags)
    }

    override fun isDeviceProtectedStorage(): Boolean {
        return super.isDeviceProtectedStorage()
    }

    override fun isRestricted(): Boolean {
        return super.isRestricted()
    }

    /**
     * The source context is passed on as-is, so the move happens between that context and the
     * base, not this wrapper.
     */
    override fun moveDatabaseFrom(sourceContext: Context?, name: String?): Boolean {
        return super.moveDatabaseFrom(sourceContext, name)
    }

    override fun moveSharedPreferencesFrom(sourceContext: Context?, name: String?): Boolean {
        return super.moveSharedPreferencesFrom(sourceContext, name)
    }

    /**
     * A missing file surfaces as the declared FileNotFoundException from the base, unchanged.
     */
    @Throws(FileNotFoundException::class)
    override fun openFileInput(name: String?): FileInputStream {
        return super.openFileInput(name)
    }

    @Throws(FileNotFoundException::class)
    override fun openFileOutput(name: String?, mode: Int): FileOutputStream {
        return super.openFileOutput(name, mode)
    }

    /**
     * The factory may be null, in which case the base's default cursor handling applies; the
     * four-argument overload below differs only in also taking an error handler.
     */
    override fun openOrCreateDatabase(
        name: String?,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?
    ): SQLiteDatabase {
        return super.openOrCreateDatabase(name, mode, factory)
    }

    override fun peekWallpaper(): Drawable {
        return super.peekWallpaper()
    }

    /**
     * The registration is made on the base, so each receiver registered here must later be passed
     * to unregisterReceiver with the same object to end it.
     */
    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?): Intent? {
        return super.registerReceiver(receiver, filter)
    }

    override fun removeStickyBroadcast(intent: Intent?) {
        return super.removeStickyBroadcast(intent)
    }

    override fun removeStickyBroadcastAsUser(intent: Intent?, handle: UserHandle?) {
        return super.removeStickyBroadcastAsUser(intent, handle)
    }

    override fun revokeUriPermission(uri: Uri?, modeFlags: Int) {
        return super.revokeUriPermission(uri, modeFlags)
    }

    /**
     * Broadcasts are sent from the base context's identity, with the intent untouched by the
     * wrapper.
     */
    override fun sendBroadcast(intent: Intent?) {
        return super.sendBroadcast(intent)
    }

    override fun sendBroadcastAsUser(intent: Intent?, handle: UserHandle?) {
        return super.sendBroadcastAsUser(intent, handle)
    }

    override fun sendOrderedBroadcast(intent: Intent?, receiverPermission: String?) {
        return super.sendOrderedBroadcast(intent, receiverPermission)
    }

    override fun sendOrderedBroadcastAsUser(
        intent: Intent?,
        handle: UserHandle?,
        receiverPermission: String?,
        receiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?
    ) {
        // Arguments keep the exact order of the declared parameters, so the user handle and
        // permission reach the matching parameters of the super overload.
        return super.sendOrderedBroadcastAsUser(
            intent, handle, receiverPermission, receiver, scheduler, initialCode,
            initialData, initialExtras
        )
    }

    override fun sendStickyBroadcast(intent: Intent?) {
        return super.sendStickyBroadcast(intent)
    }

    override fun sendStickyBroadcastAsUser(intent: Intent?, handle: UserHandle?) {
        return super.sendStickyBroadcastAsUser(intent, handle)
    }

    override fun sendStickyOrderedBroadcast(
        intent: Intent?,
        receiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?
    ) {
        // The sticky ordered variant forwards the result receiver and scheduler unchanged, so
        // results are delivered just as if the base had been called directly.
        return super.sendStickyOrderedBroadcast(
            intent, receiver, scheduler,
            initialCode, initialData, initialExtras
        )
    }

    override fun sendStickyOrderedBroadcastAsUser(
        intent: Intent?,
        handle: UserHandle?,
        receiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?
    ) {
        return super.sendStickyOrderedBroadcastAsUser(
            intent, handle, receiver, scheduler,
            initialCode, initialData, initialExtras
        )
    }

    /**
     * Setting the theme goes to the base context, so the change is seen by every holder of that
     * base, not only by this wrapper.
     */
    override fun setTheme(resid: Int) {
        return super.setTheme(resid)
    }

    @Throws(IOException::class)
    override fun setWallpaper(bitmap: Bitmap?) {
        return super.setWallpaper(bitmap)
    }

    override fun startActivities(intents: Array<Intent>?) {
        return super.startActivities(intents)
    }

    /**
     * Activity launches are started by the base context; if that base is not an activity, the
     * base's own launch rules decide what is required.
     */
    override fun startActivity(intent: Intent?) {
        return super.startActivity(intent)
    }

    /**
     * A null result comes from the base and means no service was started, not that the wrapper
     * stepped in.
     */
    override fun startForegroundService(intent: Intent?): ComponentName? {
        return super.startForegroundService(intent)
    }

    override fun startInstrumentation(
        className: ComponentName,
        profileFile: String?,
        arguments: Bundle?
    ): Boolean {
        return super.startInstrumentation(className, profileFile, arguments)
    }

    /**
     * The SendIntentException declaration lets a failure from the base reach Java callers as a
     * checked exception.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSender(
        sender: IntentSender?,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int
    ) {
        return super.startIntentSender(sender, fillInIntent, flagsMask, flagsValues, extraFlags)
    }

    override fun startService(service: Intent?): ComponentName? {
        return super.startService(service)
    }

    override fun stopService(name: Intent?): Boolean {
        return super.stopService(name)
    }

    /**
     * Must be given the same ServiceConnection object used for binding, since both calls end up at
     * the same base context.
     */
    override fun unbindService(conn: ServiceConnection) {
        return super.unbindService(conn)
    }

    /**
     * Pairs with the registerReceiver overloads above; passing a receiver that was never
     * registered is handled by the base, not here.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        return super.unregisterReceiver(receiver)
    }

    override fun updateServiceGroup(conn: ServiceConnection, group: Int, importance: Int) {
        return super.updateServiceGroup(conn, group, importance)
    }

    /**
     * The executor overload forwards to the matching super overload, so callbacks run on the given
     * executor exactly as the base arranges.
     */
    override fun bindService(
        service: Intent,
        flags: Int,
        executor: Executor,
        conn: ServiceConnection
    ): Boolean {
        return super.bindService(service, flags, executor, conn)
    }

    /**
     * The permission names are checked by the base as given, so null read or write permissions are
     * handled there rather than here.
     */
    override fun checkUriPermission(
        uri: Uri?,
        readPermission: String?,
        writePermission: String?,
        pid: Int,
        uid: Int,
        modeFlags: Int
    ): Int {
        return super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags)
    }

    override fun enforceUriPermission(
        uri: Uri?,
        readPermission: String?,
        writePermission: String?,
        pid: Int,
        uid: Int,
        modeFlags: Int,
        message: String?
    ) {
        return super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message)
    }

    /**
     * Unlike the three-argument overload, this one passes the error handler on to the base as
     * well.
     */
    override fun openOrCreateDatabase(
        name: String?,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?,
        errorHandler: DatabaseErrorHandler?
    ): SQLiteDatabase {
        return super.openOrCreateDatabase(name, mode, factory, errorHandler)
    }

    override fun registerReceiver(receiver: BroadcastReceiver?, filter: IntentFilter?, flags: Int): Intent? {
        return super.registerReceiver(receiver, filter, flags)
    }

    override fun revokeUriPermission(toPackage: String?, uri: Uri?, modeFlags: Int) {
        return super.revokeUriPermission(toPackage, uri, modeFlags)
    }

    override fun sendBroadcast(intent: Intent?, receiverPermission: String?) {
        return super.sendBroadcast(intent, receiverPermission)
    }

    override fun sendBroadcastAsUser(intent: Intent?, handle: UserHandle?, receiverPermission: String?) {
        return super.sendBroadcastAsUser(intent, handle, receiverPermission)
    }

    /**
     * Several sendOrderedBroadcast overloads exist that differ only in which parameters they take;
     * each forwards to the super overload with the same shape, so the overload the caller picked
     * is kept.
     */
    override fun sendOrderedBroadcast(
        intent: Intent,
        receiverPermission: String?,
        receiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?
    ) {
        return super.sendOrderedBroadcast(
            intent, receiverPermission, receiver, scheduler,
            initialCode, initialData, initialExtras
        )
    }

    /**
     * The stream overload, like the bitmap one, declares IOException for Java callers.
     */
    @Throws(IOException::class)
    override fun setWallpaper(stream: InputStream?) {
        return super.setWallpaper(stream)
    }

    override fun startActivities(intents: Array<Intent>?, options: Bundle?) {
        return super.startActivities(intents, options)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        return super.startActivity(intent, options)
    }

    /**
     * Adds launch options to the five-argument startIntentSender and forwards them to the super
     * overload with the same shape.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSender(
        sender: IntentSender?,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        return super.startIntentSender(sender, fillInIntent, flagsMask, flagsValues, extraFlags, options)
    }

    /**
     * The broadcast permission and scheduler are passed on, so only senders holding that
     * permission reach the receiver and its callbacks run on the scheduler's thread.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?
    ): Intent? {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler)
    }

    /**
     * The app-op argument sits between permission and receiver here; the call mirrors that order
     * so nothing is shifted.
     */
    override fun sendOrderedBroadcast(
        intent: Intent,
        receiverPermission: String?,
        receiverAppOp: String?,
        receiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?
    ) {
        return super.sendOrderedBroadcast(
            intent, receiverPermission, receiverAppOp, receiver, scheduler,
            initialCode, initialData, initialExtras
        )
    }

    /**
     * Combines the permission and scheduler with registration flags, all forwarded unchanged.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int
    ): Intent? {
        return super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)
    }

    /**
     * In this overload initialCode comes second, right after the intent; the forwarded call keeps
     * that order so the code is not mistaken for another argument.
     */
    override fun sendOrderedBroadcast(
        intent: Intent,
        initialCode: Int,
        receiverPermission: String?,
        receiverAppOp: String?,
        receiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialData: String?,
        initialExtras: Bundle?,
        resultExtras: Bundle?,
    ) {
        return super.sendOrderedBroadcast(
            intent, initialCode, receiverPermission, receiverAppOp, receiver,
            scheduler, initialData, initialExtras, resultExtras
        )
    }
}
