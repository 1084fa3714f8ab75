/*
 * Supplies the concrete Room database: it builds the SQLite open helper from Room's configuration,
 * tracks changes to the productData table, empties that table on request and hands out one shared
 * product DAO. No type converters, auto-migration specs or auto-migrations are declared. The DAO
 * is built once, wired to this database and cached in a volatile field.
 */
package co.valmetro.weply.repository.local.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.product.ProductDao
import app.product.ProductDeleter
import cache.ProductCacheHelper
import delegate.OpenDelegate
import mapper.ProductMapper

/**
 * co.valmetro.weply.repository.local.db 패키지 내 로컬 DB 관리 클래스
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Cached DAO; volatile so the unlocked read in productDao sees a fully published instance.
   */
  @Volatile
  private var _productDao: ProductDao? = null

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only productData is watched, with no shadow or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "productData")
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // 스키마 식별 해시와 레거시 해시
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, OpenDelegate(this, 2, 1),
        "79f90720b71c8a1914240695ad29d427", "cd60437d2b79cfb627dbba7eec97f047")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The factory from the configuration builds the actual helper around the open callback, which
    // checks the stored schema identity on open.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun clearAllTables() {
    // Must not run on the main thread; the delete sits in a transaction so it commits or rolls
    // back as one unit.
    super.assertNotMainThread()
    super.beginTransaction()
    try {
      super.openHelper.writableDatabase.execSQL("DELETE FROM `productData`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
    }
  }

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val __typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    __typeConvertersMap.put(ProductDao::class.java, emptyList())
    return __typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: List<Migration> = listOf()
    return _autoMigrations
  }

  public override fun productDao(): ProductDao {
    if (_productDao != null) {
      return _productDao!!
    }
    // Double-checked: a thread that lost the race returns the DAO built by the winner.
    synchronized(this) {
      if (_productDao == null) {
        // DAO 생성 후 DB와 각 구성 요소를 연결
        val _dao = ProductDao()
        // Every helper is attached before the DAO is stored in _productDao, so other threads never
        // see a half-wired DAO.
        _dao.database = this
        _dao.productMapper = ProductMapper(_dao, this, 7)
        _dao.productDeleter = ProductDeleter(_dao, this, 0)
        _dao.productCacheHelper = ProductCacheHelper(_dao, this, 1)
        _productDao = _dao
      }
      return _productDao!!
    }
  }
}
