import base64
import json

try:
    from urllib2 import Request, urlopen
except ImportError:
    from urllib.request import Request, urlopen


def make_pipe(base_url):
    def pipe(prompt):
        body = json.dumps({"prompt": prompt, "width": 512, "height": 512, "steps": 20})
        request = Request(base_url + "sdapi/v1/txt2img", body.encode("utf-8"),
                          {"Content-Type": "application/json"})
        answer = json.loads(urlopen(request).read().decode("utf-8"))
        return base64.b64decode(answer["images"][0])
    return pipe
