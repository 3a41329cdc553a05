/*
 * Nests records three deep: the response holds data, data holds the articles, and each article
 * holds its author.
 */
package remote;

import java.util.List;

/** The recommendation service's answer: its articles, best first or not. */
public record RecommendationResponse(Data data) {
  public record Data(List<Article> articles) {}

  /**
   * The boxed score and readTimeMinutes may be null; publishedAtMillis is a primitive long and
   * cannot.
   */
  public record Article(
      String id,
      Double score,
      Author author,
      String description,
      Integer readTimeMinutes,
      String section,
      long publishedAtMillis,
      String url,
      String thumbnail,
      String title,
      List<String> tags) {}

  public record Author(String name, String role, String imageUrl) {}
}
