package com.e1c.g5rt.appengine.esb.common.migration;

/**
 * Константы, используемые при миграции данных.
 */
public final class MigrationConstants
{
  /**
   * Private, so the class cannot be instantiated and serves only as a holder for constants.
   */
  private MigrationConstants()
  {
    // Никаких действий, ничего не создаём.
  }

  /** Имя, обозначающее участников при миграции данных. */
  public static final String PARTICIPANTS = "participants";
}
