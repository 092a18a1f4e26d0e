/*
 * Marker implementation of StatisticModel that carries no statistic data.
 */
package app.model

class StatisticEmptyModel : StatisticModel
