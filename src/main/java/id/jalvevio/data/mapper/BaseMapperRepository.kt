package id.jalvevio.data.mapper

import org.json.JSONException

/**
 * @param E class source data
 * @param D class get from mapper
 **/
interface BaseMapperRepository<E, D> {

  /**
   * Building JSON-backed targets can throw JSONException, so callers must handle it.
   */
  @Throws(JSONException::class)
  fun transform(type: E): D

}
